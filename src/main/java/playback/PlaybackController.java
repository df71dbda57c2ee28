/*
 * Keeps the current URL, playback positions, the external and loaded subtitles and the selected
 * danmaku as plain fields; a null URL marks the controller idle.
 */
package playback;

import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Sub;

// The player's own state; decoding and drawing belong to the player engine, which is not rebuilt here.
public class PlaybackController {

    public String url;
    public long position;
    public long savedPosition;
    public Sub externalSub;
    public Sub loadedSub;
    public Danmaku danmaku;

    public long getPosition() {
        return position;
    }

    public boolean isIdle() {
        return url == null;
    }

    // The current media is prepared again with the external subtitle and resumes at the saved position.
    public void reload() {
        // Only copies fields: the external subtitle becomes the loaded one and position returns to
        // savedPosition.
        loadedSub = externalSub;
        position = savedPosition;
    }

    public void setDanmaku(Danmaku danmaku) {
        // Unmarks the old selection first so only one danmaku stays marked; choosing the same one
        // again leaves it selected, because true is set after false.
        if (this.danmaku != null) this.danmaku.selected = false;
        // A null argument throws here, after the previous danmaku has already been unmarked.
        danmaku.selected = true;
        this.danmaku = danmaku;
    }
}
