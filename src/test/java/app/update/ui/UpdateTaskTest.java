/*
 * Checks Updater's version check, dialog and APK download, ParseTask's race among parsers, and
 * AudioOutput's background release. Remote files are written into the app cache and read through
 * file URIs, so the updater's URL points at update.json there, and offer rewrites that file before
 * each check. The download lands in update.apk in the download directory, which the cancel path
 * deletes.
 */
package app.update.ui;

import static app.runner.RunnerTest.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.*;
import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.*;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Parse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.*;

import audio.*;
import player.ParseTask;
import storage.FileStore;
import ui.*;
import update.Updater;

@RunWith(RobolectricTestRunner.class)
public class UpdateTaskTest {

    private final List<Object> heard = new ArrayList<>();
    private final File apk = new File(FileStore.downloadDir(), "update.apk");
    private final Updater updater = new Updater(file("update.json", ""));

    /**
     * Writes text to a cache file and returns its file URI; a later write to the same name
     * overwrites it.
     */
    private static String file(String name, String text) {
        FileHelper.write(new File(App.instance.getCacheDir(), name), text.getBytes());
        return new File(App.instance.getCacheDir(), name).toURI().toString();
    }

    // Checks twice, so the second dialog replaces the first.
    private ChoiceDialog offer(int code) throws Exception {
        // Only the version code varies between calls; the APK link points at a cached file holding
        // "APK".
        file("update.json", "{\"name\":\"2.0\",\"code\":" + code + ",\"desc\":\"Faster\",\"apk\":\"" + file("app.apk", "APK") + "\"}");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        for (int i = 0; i < 2; i++) updater.check(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return (ChoiceDialog) updater.dialog;
    }

    @Test
    public void newerVersionShowsTheDialogAndConfirmDownloads() throws Exception {
        // Code 0 is not newer, so no dialog is made.
        assertNull(offer(0));
        ChoiceDialog dialog = offer(2);
        // The first dialog shown by the double check has been dismissed by the second.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("新版本 2.0", shadowOf(dialog).getTitle());
        assertEquals("Faster", ((TextView) dialog.findViewById(com.qianxsj.android.tw.R.id.desc)).getText());
        // Button -1 is the positive button; it disables itself while the download runs, and the
        // dialog closes once the file is saved.
        dialog.getButton(-1).performClick();
        assertFalse(dialog.getButton(-1).isEnabled());
        idleUntil(() -> !dialog.isShowing());
        assertEquals("APK", FileStore.read(apk.toURI().toString()));
    }

    @Test
    public void cancelTurnsOffUpdatesAndDropsTheDownload() throws Exception {
        FileHelper.write(apk, new byte[1]);
        // Button -2 is the negative button.
        offer(2).getButton(-2).performClick();
        assertFalse(Prefs.getBoolean("update", true));
        assertFalse(apk.exists());
        // Cancelling also detaches the listener from the download.
        assertNull(updater.download.listener);
        assertFalse(((ChoiceDialog) updater.dialog).isShowing());
    }

    @Test
    public void parsersRunTogetherAndOnlyTheFirstResultIsDelivered() throws Exception {
        String base = file("a.json", "{\"url\":\"http://127.0.0.1/v\",\"header\":{\"Referer\":\"r\"}}").replace("a.json", "");
        ParseTask task = new ParseTask((url, from, headers) -> heard.add(url + " " + from + " " + headers));
        // The bad parser points at a missing file, while one and two both resolve base plus a.json
        // to the same JSON; all three start together.
        task.start(List.of(new Parse("bad", base + "none"), new Parse("one", base), new Parse("two", base)), "a.json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).toString().matches("http://127.0.0.1/v (one|two) \\{Referer=r}"));
        // The callback is cleared after the first delivery, so a later parser result has nowhere
        // to go.
        assertNull(task.callback);
    }

    @Test
    public void audioTrackIsReleasedOffThreadAndTheListenerTold() throws Exception {
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4096, 1);
        TrackConfig config = new TrackConfig();
        // The release runs on its own executor, which is cleared once the work is done, and the
        // listener receives the config.
        AudioOutput.release(track, heard::add, config);
        idleUntil(() -> AudioOutput.releaseExecutor == null && !heard.isEmpty());
        assertEquals(List.of(config), heard);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }
}
