/*
 * Adapts DialogFragment's lifecycle to the app fragment interface. The view callbacks drop their
 * Bundle and delegate to the shorter overloads, and the dialog is always a plain FragmentDialog.
 */
package app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public abstract class BaseFragment extends DialogFragment implements app.fragment.BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state is not passed on; the view comes only from the inflater and the container.
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after the view exists; the view and the saved state are not passed on.
        onViewCreated();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built on the current activity, so the fragment must be attached when this is called.
        return new FragmentDialog(getActivity());
    }
}
