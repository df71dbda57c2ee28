/*
 * Builds the search screen's views in code: a vertical layout holding the input field, the
 * suggested words and the history, from top to bottom.
 */
package app.binding;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

// The search screen's views: the search box, the suggested words and the history.
public class SearchBinding {

    public final LinearLayout root;
    public final AppCompatEditText input;
    public final LinearLayout words;
    public final LinearLayout history;

    public SearchBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Each view is assigned inside addView, so the order of these three lines sets the order
        // on screen.
        root.addView(input = new AppCompatEditText(context));
        root.addView(words = new LinearLayout(context));
        root.addView(history = new LinearLayout(context));
    }
}
