/*
 * Gives WindowInsetsHolder a views-side type that install hands to listeners.
 */
package views;

import android.view.WindowInsets;

import viewcompat.WindowInsetsHolder;

public class InsetsSnapshot extends WindowInsetsHolder {

    public InsetsSnapshot(WindowInsets insets) {
        super(insets);
    }
}
