// Stand-in for androidx.fragment: only the members this app calls. It hands on to android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.util.UUID;

import runtime.RunnableTask;

/**
 * Extends the platform android.app.Fragment, which the library class does not.
 */
public class Fragment extends android.app.Fragment {

    public final String who = UUID.randomUUID().toString();
    public FragmentViewLifecycleOwner viewLifecycleOwner;
    public Bundle savedViewRegistryState;

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public View requireView() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        savedViewRegistryState = savedInstanceState;
        viewLifecycleOwner = new FragmentViewLifecycleOwner();
        new RunnableTask(this, 25).run();
    }
}
