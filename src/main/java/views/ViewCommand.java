/*
 * Declares one action on a view that reports its success as a boolean.
 */
package views;

import android.view.View;

public interface ViewCommand {

    boolean perform(View view);
}
