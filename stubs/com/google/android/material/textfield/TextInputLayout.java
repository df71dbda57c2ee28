// Stand-in for Material Components: only the members this app calls.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {

    // The layout's edit text.
    public final EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library adds no EditText itself, so a child must supply one.
        addView(editText = new EditText(context));
    }
}
