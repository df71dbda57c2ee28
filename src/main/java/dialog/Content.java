/*
 * Picker dialog built with kind 16 and the danmaku title, with a PlaybackController slot and a
 * public way to dismiss itself.
 */
package dialog;

import com.qianxsj.android.tw.R;

import playback.PlaybackController;

public class Content extends PickerDialog {

    public PlaybackController danmakuView;

    public Content() {
        super(16, R.string.danmaku);
    }

    public void dismissDialog() {
        dismiss();
    }
}
