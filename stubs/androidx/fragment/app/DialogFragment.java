// Stand-in for androidx.fragment: only the members this app calls. The dialog lifecycle hands on to android.app.Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends oOoOoO0Oo0oO0o0O_2 implements DialogInterface.OnDismissListener {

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
        dialog = onCreateDialog(savedInstanceState);
        if (getView() != null) dialog.setContentView(getView());
        dialog.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        manager.oOoOoOo0oOo0o0oO.remove(this);
        if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
