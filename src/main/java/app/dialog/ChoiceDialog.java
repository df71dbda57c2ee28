/*
 * Shows the SettingAdapter's rows as a list dialog and opens it again after each pick for as long
 * as rows remain.
 */
package app.dialog;

import com.fongmi.android.tv.ui.adapter.SettingAdapter;

import app.alert.DialogBuilder;
import app.ui.handler.SettingFragment;

// The list of saved search words over its SettingAdapter.
public class ChoiceDialog {

    public final SettingFragment fragment;
    public final SettingAdapter adapter = new SettingAdapter();

    public ChoiceDialog(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void update() {
        // The title is settings label 16, so setting_rows must have at least seventeen entries.
        new DialogBuilder(fragment.requireActivity()).setTitle(fragment.binding.labels[16]).setItems(adapter.rows(), (dialog, which) -> {
            adapter.pick(which);
            // This runs before DialogBuilder dismisses the old list, so the new list with the
            // updated rows opens as the old one closes.
            if (!adapter.items.isEmpty()) update();
        }).setNegativeButton(null).show();
    }
}
