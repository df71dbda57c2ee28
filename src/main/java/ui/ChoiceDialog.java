/*
 * Derives a dialog from BaseDialog; Updater reads its positive button.
 */
package ui;

import android.content.Context;

public class ChoiceDialog extends BaseDialog {

    public ChoiceDialog(Context context) {
        super(context);
    }
}
