// Stand-in for Material Components' AppBarLayout: only the members this app calls.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.content.MultiDelegate;
import views.InsetsListener;
import views.InsetsSnapshot;

/**
 * Unlike Material's AppBarLayout, this stub has no scrolling, offset listeners or lifting; it
 * keeps insets and a status-bar foreground.
 */
public class AppBarLayout extends LinearLayout {

    public InsetsSnapshot lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        InsetsListener.install(this, new MultiDelegate((Object) this, 0));
    }

    public int getTopInset() {
        return lastInsets == null ? 0 : lastInsets.getSystemWindowInsetTop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (statusBarForeground != null && getTopInset() > 0) {
            statusBarForeground.setBounds(0, 0, getWidth(), getTopInset());
            statusBarForeground.draw(canvas);
        }
    }
}
