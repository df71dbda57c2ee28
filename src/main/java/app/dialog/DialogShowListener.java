/*
 * Installs a Back-key filter on a FragmentDialog each time it is shown.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.base.FragmentDialog;

public class DialogShowListener implements DialogInterface.OnShowListener {

    private final BaseDialogFragment fragment;
    private final FragmentDialog dialog;

    /**
     * The fragment is asked on every Back press, so its answer may change while the dialog is
     * open.
     */
    public DialogShowListener(BaseDialogFragment fragment, FragmentDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Back is consumed, so the dialog stays, unless the fragment opts in to closing on Back.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !fragment.shouldCloseOnBack());
    }
}
