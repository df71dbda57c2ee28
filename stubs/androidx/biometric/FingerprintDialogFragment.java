// Stand-in for androidx.biometric's fingerprint dialog fragment: only the members this app calls.
package androidx.biometric;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class FingerprintDialogFragment extends DialogFragment {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final task.ResetTask resetDialogRunnable = new task.ResetTask(this);
    public TextView helpMessageView;
}
