// Stand-in for material's side sheet: only the members this app calls.
package com.google.android.material.sidesheet;

import android.view.View;

import drag.DragHelper;
import sheet.SettleTracker;

public class SideSheetBehavior {

    public DragHelper viewDragHelper;
    // 2 settling, 3 expanded, 5 hidden.
    public int state = 5;
    public final SettleTracker tracker = new SettleTracker(this);

    public void settle(View sheet, int left, int state) {
        // Created lazily here, whereas the library builds its ViewDragHelper in onLayoutChild.
        if (viewDragHelper == null) viewDragHelper = new DragHelper(sheet);
        viewDragHelper.settleTo(left);
        setStateInternal(2);
        tracker.continueSettlingToState(state);
    }

    public void setStateInternal(int state) {
        this.state = state;
    }
}
