package task;

import androidx.biometric.oOoO0oO0oOo0o0o0_2;

// Clears the fingerprint dialog's help text once it has been shown long enough.
public class ResetTask implements Runnable {

    private final oOoO0oO0oOo0o0o0_2 dialog;

    public ResetTask(oOoO0oO0oOo0o0o0_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.oOoOoO0o0Oo0O0Oo != null) {
            dialog.oOoOoO0o0Oo0O0Oo.setText("");
        }
    }
}
