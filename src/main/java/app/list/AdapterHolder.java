/*
 * Keeps a ProgressLayout under the field name holder.
 */
package app.list;

import com.fongmi.android.tv.ui.custom.ProgressLayout;

public class AdapterHolder {

    public final ProgressLayout holder;

    public AdapterHolder(ProgressLayout holder) {
        this.holder = holder;
    }
}
