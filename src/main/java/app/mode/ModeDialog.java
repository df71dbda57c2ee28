/*
 * Shows a list dialog of options for the current mode, stores the tapped index and then refreshes
 * the settings page.
 */
package app.mode;

import com.bumptech.glide.Prefs;
import com.qianxsj.android.tw.R;

import app.alert.DialogBuilder;
import app.ui.handler.SettingFragment;

// Chooser for mode 0 (rendering) or 1 (decoding); the pick is stored as "mode_<mode>".
public class ModeDialog {

    public final SettingFragment fragment;
    public int mode;

    public ModeDialog(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void show() {
        String[] modes = fragment.getResources().getStringArray(mode == 0 ? R.array.mode_0 : R.array.mode_1);
        // The title is labels[17 + mode], so mode 0 uses label 17 and mode 1 uses label 18.
        new DialogBuilder(fragment.requireActivity()).setTitle(fragment.binding.labels[17 + mode]).setItems(modes, (dialog, which) -> {
            // which is the tapped position, counting from 0; for example, the third entry stores
            // 2.
            Prefs.put(which, "mode_" + mode);
            fragment.refresh();
        }).setNegativeButton(null).show();
    }
}
