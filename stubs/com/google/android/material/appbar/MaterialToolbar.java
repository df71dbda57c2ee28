// Stand-in for Material Components: only the members this app calls.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * The library version extends AppCompat's Toolbar instead.
 */
public class MaterialToolbar extends Toolbar {

    public MaterialToolbar(Context context) {
        super(context);
    }

    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
