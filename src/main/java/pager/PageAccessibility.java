/*
 * Installs itself as the pager's accessibility delegate on construction. It sends the page-left
 * action to a separate ViewCommand and leaves every other action to the default handling.
 */
package pager;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.content.MultiDelegate;
import views.ViewCommand;

public class PageAccessibility extends View.AccessibilityDelegate {

    public final ViewPager2 viewPager;
    private final ViewCommand pageBack;

    public PageAccessibility(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        // Built before the delegate is installed, so it exists before any action can arrive.
        pageBack = new MultiDelegate(this, 0);
        viewPager.setAccessibilityDelegate(this);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Only page-left is intercepted, and its result is whatever the command's perform returns
        // for the host view.
        if (action == android.R.id.accessibilityActionPageLeft) return pageBack.perform(host);
        return super.performAccessibilityAction(host, action, args);
    }
}
