// Stand-in for material's side sheet: only the members this app calls.
package com.google.android.material.sidesheet;

import android.view.View;

import drag.DragHelper;
import sheet.SettleTracker;

public class SideSheetBehavior {

    public DragHelper OoOo0oO0o0o0oOo0;
    // 2 settling, 3 expanded, 5 hidden.
    public int OoOoO0O0o0oOoO0O = 5;
    public final SettleTracker tracker = new SettleTracker(this);

    public void settle(View sheet, int left, int state) {
        if (OoOo0oO0o0o0oOo0 == null) OoOo0oO0o0o0oOo0 = new DragHelper(sheet);
        OoOo0oO0o0o0oOo0.settleTo(left);
        OoOo0o0Oo0oO0o0o(2);
        tracker.continueSettlingToState(state);
    }

    public void OoOo0o0Oo0oO0o0o(int state) {
        OoOoO0O0o0oOoO0O = state;
    }
}
