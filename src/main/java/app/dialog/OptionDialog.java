/*
 * Shows a single-field dialog for one config url, pre-filled with the current url and titled from
 * the settings labels. OK passes the trimmed text to actions.
 */
package app.dialog;

import android.app.Dialog;
import android.widget.EditText;

import com.fongmi.android.tv.bean.Config;

import java.util.function.Consumer;

import app.alert.DialogBuilder;
import app.ui.handler.SettingFragment;

// Option list number choice (0 vod, 1 live, 2 wallpaper): the url to use, handed to actions.
public class OptionDialog {

    /**
     * Maps choice to a settings label row: 0 to 0, 1 to 2, 2 to 7. Any other choice throws.
     */
    private static final int[] ROWS = {0, 2, 7};
    public final SettingFragment fragment;
    public Consumer<String> actions;
    public int choice;

    public OptionDialog(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void show() {
        // Example: choice 1 is titled with labels[2] and pre-filled with
        // Config.current(1).getUrl(). actions must be set before OK is pressed.
        new DialogBuilder(fragment.requireActivity()).setTitle(fragment.binding.labels[ROWS[choice]]).setNegativeButton(null).input(Config.current(choice).getUrl(), "http://", (dialog, which) -> actions.accept(((EditText) ((Dialog) dialog).findViewById(android.R.id.edit)).getText().toString().trim())).show();
    }
}
