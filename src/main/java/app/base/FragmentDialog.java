/*
 * A plain platform dialog that BaseFragment uses as its window.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;

public class FragmentDialog extends Dialog {

    public FragmentDialog(Context context) {
        super(context);
    }
}
