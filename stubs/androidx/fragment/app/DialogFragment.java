// Stand-in for androidx.fragment: only the members this app calls. The dialog lifecycle hands on to android.app.Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {

    public boolean showsDialog = true;
    public Dialog dialog;
    private FragmentManager manager;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    // The manager's store lists this fragment until its dialog is dismissed.
    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        manager.fragmentStore.add(this);
        // This stub adds the fragment at once with commitNow, while the library's show uses
        // commit, which runs the add later.
        manager.host.getFragmentManager().beginTransaction().add(this, tag).commitNow();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = onCreateDialog(savedInstanceState);
        if (showsDialog) dialog.setContentView(requireView());
        dialog.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A fragment the platform brings back after a recreate was never shown through a manager.
        if (manager != null) manager.fragmentStore.remove(this);
        if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
