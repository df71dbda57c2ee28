/*
 * A ProgressDialog built from a context, with no changes of its own.
 */
package common;

import android.app.ProgressDialog;
import android.content.Context;

public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);
    }
}
