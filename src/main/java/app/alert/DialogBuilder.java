package app.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.compat.CompatDialog;
import app.compat.DialogParams;

public class DialogBuilder {

    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        params.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setTitle(int titleRes) {
        return setTitle(params.context.getText(titleRes));
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        params.positiveText = textRes;
        params.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        params.negativeListener = listener;
        return this;
    }

    public Dialog create() {
        CompatDialog dialog = new CompatDialog(params.context);
        if (params.title != null) dialog.setTitle(params.title);
        if (params.message != null) dialog.setMessage(params.message);
        if (params.view != null) dialog.setView(params.view);
        if (params.positiveText != 0) dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.context.getText(params.positiveText), params.positiveListener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.context.getText(android.R.string.cancel), params.negativeListener);
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelable);
        return dialog;
    }

    public Dialog show() {
        Dialog dialog = create();
        dialog.show();
        return dialog;
    }
}
