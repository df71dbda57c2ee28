/*
 * Subclasses fix a kind and a title resource; the kind doubles as the request code of the picker
 * launch, and the result comes back through onActivityResult.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.result.ActivityResult;

import com.qianxsj.android.tw.R;

import app.callback.dispatch.CallbackDispatcher;

// A dialog that lets the user pick a file and hands the picker's result to CallbackDispatcher with its kind.
public abstract class PickerDialog extends DialogFragment {

    /**
     * Request code for the picker launch, and the value the CallbackDispatcher is built with.
     */
    private final int kind;
    /**
     * A string resource id, handed to setTitle as such.
     */
    private final int title;

    PickerDialog(int kind, int title) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Button pick = new Button(getActivity());
        pick.setText(R.string.pick_file);
        pick.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), kind));
        return new AlertDialog.Builder(getActivity()).setTitle(title).setView(pick).create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not compared, so every result delivered to this fragment goes out under
        // this dialog's own kind; a cancelled pick arrives too, with its result code and possibly
        // null data.
        new CallbackDispatcher(this, kind).onActivityResult(new ActivityResult(resultCode, data));
    }
}
