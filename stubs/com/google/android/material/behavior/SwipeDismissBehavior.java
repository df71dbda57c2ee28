// Stand-in for com.google.android.material: only the members this app calls.
package com.google.android.material.behavior;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.ViewCommand;
import app.download.DownloadCallbacks;

public class SwipeDismissBehavior {

    // 0 start to end, 1 end to start, 2 either way.
    public int swipeDirection = 2;

    public boolean canSwipeDismissView(View child) {
        return true;
    }

    // Gives the laid out child an accessibility "dismiss" action.
    public boolean onLayoutChild(View child) {
        ViewCommand dismiss = new DownloadCallbacks(this);
        // Replaces the child's whole accessibility delegate, whereas the library only adds a
        // dismiss action.
        child.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_DISMISS);
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                return action == AccessibilityNodeInfo.ACTION_DISMISS ? dismiss.onTouchEvent(host) : super.performAccessibilityAction(host, action, args);
            }
        });
        return false;
    }
}
