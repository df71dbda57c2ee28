/*
 * Picker dialog with kind 0 and the subtitle title, whose title can be reset from subtitleHost.
 */
package dialog;

import com.qianxsj.android.tw.R;

import playback.PlaybackController;

public class SubtitlePicker extends PickerDialog {

    public PlaybackController subtitleHost;

    public SubtitlePicker() {
        super(0, R.string.subtitle);
    }

    // The title names the external subtitle in use.
    public void refresh() {
        // getDialog() is null until the dialog is created, and subtitleHost must already be set.
        getDialog().setTitle(subtitleHost.externalSub.name);
    }
}
