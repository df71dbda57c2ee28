// Stand-in for androidx.fragment (shrunk Fragment): only the members this app calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

import runtime.RunnableTask;

public class oOoOoO0Oo0oO0o0O_2 extends Fragment {

    public final String who = UUID.randomUUID().toString();
    public oOoO0oO0oO0OoO0O_2 OoO0oOo0Oo0oOo0o;
    public Bundle oOoO0OoO0oOo0oOo;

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

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        oOoO0OoO0oOo0oOo = savedInstanceState;
        OoO0oOo0Oo0oOo0o = new oOoO0oO0oO0OoO0O_2();
        new RunnableTask(this, 25).run();
    }
}
