// Stand-in for Material Components' BottomSheetBehavior: only the members this app calls.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;

public class BottomSheetBehavior {

    public static final int STATE_EXPANDED = 3;
    public final ArrayList callbacks = new ArrayList();

    /**
     * Calls the callbacks at once, whereas the library setState animates and takes no view.
     */
    public void setState(View sheet, int state) {
        for (Object callback : new ArrayList(callbacks)) ((BottomSheetCallback) callback).onStateChanged(sheet, state);
    }

    public abstract static class BottomSheetCallback {

        public abstract void onStateChanged(View sheet, int state);
    }
}
