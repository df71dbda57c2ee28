/*
 * Holds a page's content view and text view; UpdatePage expects content to be a TextView.
 */
package ui;

import android.view.View;
import android.widget.TextView;

public class PageBinding {

    public final View content;
    public final TextView text;

    public PageBinding(View content, TextView text) {
        this.content = content;
        this.text = text;
    }
}
