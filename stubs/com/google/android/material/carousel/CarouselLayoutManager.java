// Stand-in for material's carousel: only the members this app calls.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

/**
 * The library class is a RecyclerView.LayoutManager built without any RecyclerView.
 */
public class CarouselLayoutManager implements View.OnLayoutChangeListener {

    public final RecyclerView recyclerView;

    public CarouselLayoutManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        if (r - l != oldR - oldL) App.post(new RunnableTask(this, 18));
    }

    public void refreshKeylineState() {
        recyclerView.requestLayout();
    }
}
