// Stand-in for androidx.fragment (shrunk FragmentManager): only the members this app calls.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayDeque;

public class oOoOo0oOoOo0O0oO {

    public final ArrayDeque<OoOo0O0oOo0Oo0o0_2> oOoO0oO0oOo0o0o0 = new ArrayDeque<>();
    public final FragmentStore oOoOoOo0oOo0o0oO = new FragmentStore();
    // The activity whose fragments these are.
    public Activity host;
}
