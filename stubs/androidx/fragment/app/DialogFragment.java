// Stand-in for androidx.fragment: only the members this app calls. The dialog lifecycle hands on to android.app.Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

// The dialog is held under both names the app reads.
public class DialogFragment extends oOoOoO0oOoO0OoOo_2 implements DialogInterface.OnDismissListener {

    public Dialog dialog;
    private oOoOo0oOoOo0O0oO manager;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    // show(manager, tag): the manager's store lists this fragment until its dialog is dismissed.
    public void OoOoO0o0O0O0OoOo(oOoOo0oOoOo0O0oO manager, String tag) {
        this.manager = manager;
        manager.oOoOoOo0oOo0o0oO.add(this);
        manager.host.getFragmentManager().beginTransaction().add(this, tag).commitNow();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        oOoOoOoOo0Oo0o0o = dialog = onCreateDialog(savedInstanceState);
        if (OoOo0oOo0O0Oo0Oo_3) dialog.setContentView(oOoOoO0oOo0oO0o0());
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
        if (manager != null) manager.oOoOoOo0oOo0o0oO.remove(this);
        if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
