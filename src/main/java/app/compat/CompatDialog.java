/*
 * The dialog type DialogBuilder creates, adding nothing to ChoiceDialog.
 */
package app.compat;

import android.content.Context;

import ui.ChoiceDialog;

public class CompatDialog extends ChoiceDialog {

    public CompatDialog(Context context) {
        super(context);
    }
}
