// Stand-in for androidx.fragment (shrunk Fragment): only the members this app calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import java.util.UUID;

public class oOoOoO0Oo0oO0o0O_2 extends Fragment {

    public final String who = UUID.randomUUID().toString();

    public Activity OoOoOo0oO0oOoO0O() {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public void oOoOoO0Oo0oOo0oO(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
