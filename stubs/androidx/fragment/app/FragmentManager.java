// Stand-in for androidx.fragment: only the members this app calls.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayDeque;

public class FragmentManager {

    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
    // The activity whose fragments these are.
    public Activity host;
}
