/*
 * The mutable settings DialogBuilder gathers and create applies.
 */
package app.compat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogParams {

    public Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * True unless changed; it controls both Back and touches outside the dialog.
     */
    public boolean cancelable = true;
    /**
     * A string resource id; 0 means the dialog has no positive button.
     */
    public int positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
}
