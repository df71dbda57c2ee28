/*
 * A Runnable that empties the dialog's help message view when that view exists.
 */
package task;

import androidx.biometric.FingerprintDialogFragment;

// Clears the fingerprint dialog's help text once it has been shown long enough.
public class ResetTask implements Runnable {

    private final FingerprintDialogFragment dialog;

    public ResetTask(FingerprintDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // helpMessageView can be null, so the text is cleared only when the view is there.
        if (dialog.helpMessageView != null) {
            dialog.helpMessageView.setText("");
        }
    }
}
