// Stand-in for androidx.biometric (shrunk fingerprint dialog fragment): only the members this app calls.
package androidx.biometric;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class oOoO0oO0oOo0o0o0_2 extends DialogFragment {

    public final Handler OoO0oOoOoOoO0Oo0 = new Handler(Looper.getMainLooper());
    public final task.ResetTask oOoOo0O0oO0o0O0O = new task.ResetTask(this);
    public TextView oOoOoO0o0Oo0O0Oo;
}
