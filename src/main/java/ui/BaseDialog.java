/*
 * Gives dialogs an AlertDialog base that needs only a context.
 */
package ui;

import android.app.AlertDialog;
import android.content.Context;

public class BaseDialog extends AlertDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
