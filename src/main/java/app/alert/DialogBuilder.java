/*
 * Builds a CompatDialog from a DialogParams that the setters fill in. The setters return the
 * builder so calls can be chained; input and setItems each create a view and install it through
 * setView. create wires the list click handler, copies every field that has been set onto the
 * dialog, and always adds a cancel button. show is create followed by showing the dialog.
 */
package app.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.qianxsj.android.tw.R;

import app.compat.CompatDialog;
import app.compat.DialogParams;

public class DialogBuilder {

    /**
     * Holds everything create applies; the context is set once, by the constructor.
     */
    public final DialogParams params = new DialogParams();
    /**
     * Kept apart from params because it can only be attached to the list once create has the
     * dialog to pass to it.
     */
    private DialogInterface.OnClickListener itemListener;

    public DialogBuilder(Context context) {
        params.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setTitle(int titleRes) {
        // The resource is resolved through the context, so a styled resource text keeps its
        // styling.
        return setTitle(params.context.getText(titleRes));
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        // A text resource of 0 means no positive button at all, as create checks.
        params.positiveText = textRes;
        params.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        params.negativeListener = listener;
        return this;
    }

    // One text field (id android.R.id.edit) holding text, with hint; OK hands the dialog to listener.
    public DialogBuilder input(String text, String hint, DialogInterface.OnClickListener listener) {
        EditText edit = new EditText(params.context);
        // The fixed id lets a click listener find the field again through findViewById, as
        // OptionDialog does.
        edit.setId(android.R.id.edit);
        edit.setText(text);
        edit.setHint(hint);
        return setView(edit).setPositiveButton(R.string.dialog_positive, listener);
    }

    // A list; tapping row i calls listener with i and closes the dialog.
    public DialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        ListView list = new ListView(params.context);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(params.context, android.R.layout.simple_list_item_1, items));
        // setItems must remain the last view set, because create casts params.view back to a
        // ListView whenever itemListener is not null.
        itemListener = listener;
        return setView(list);
    }

    public Dialog create() {
        CompatDialog dialog = new CompatDialog(params.context);
        // The listener runs first and the dialog is dismissed afterwards, so a listener that opens
        // a new dialog does so while this one is still on screen.
        if (itemListener != null) ((ListView) params.view).setOnItemClickListener((parent, view, position, id) -> {
            itemListener.onClick(dialog, position);
            dialog.dismiss();
        });
        if (params.title != null) dialog.setTitle(params.title);
        if (params.message != null) dialog.setMessage(params.message);
        if (params.view != null) dialog.setView(params.view);
        // The positive listener is attached unchanged and may be null.
        if (params.positiveText != 0) dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.context.getText(params.positiveText), params.positiveListener);
        // A cancel button is always added, using the platform's cancel text, even when no negative
        // listener was set.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.context.getText(android.R.string.cancel), params.negativeListener);
        // One flag controls both Back and touches outside the dialog; DialogParams makes it true
        // by default.
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelable);
        return dialog;
    }

    /**
     * Returns the dialog that is now shown, so the caller can dismiss it later.
     */
    public Dialog show() {
        Dialog dialog = create();
        dialog.show();
        return dialog;
    }
}
