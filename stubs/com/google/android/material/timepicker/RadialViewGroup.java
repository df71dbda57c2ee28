// Stand-in for material's time picker radial view group: only the members this app calls.
package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class RadialViewGroup extends FrameLayout {

    private final Runnable update = new RunnableTask(this, 29);

    public RadialViewGroup(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View child) {
        App.removeCallbacks(update);
        App.post(update);
    }

    @Override
    public void onViewRemoved(View child) {
        onViewAdded(child);
    }

    /**
     * Moves children by translation, whereas the library extends ConstraintLayout and sets circle
     * constraints.
     */
    public void updateLayoutParams() {
        int count = getChildCount();
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            getChildAt(i).setTranslationX((float) (radius * Math.sin(angle)));
            getChildAt(i).setTranslationY((float) (-radius * Math.cos(angle)));
        }
    }
}
