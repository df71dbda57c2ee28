/*
 * Exercises BackupTask, MessageTask, ActionConsumer and ImageHelper under Robolectric, where work
 * posted to the main looper only runs when a test idles it. The backup helper runs each mode
 * synchronously with a callback that records every result, success and failure into calls. It then
 * drains the main looper so that posted callbacks are in calls before the asserts. idleUntil is
 * shared with other test classes for waits on work that finishes on other threads, such as the
 * socket server and image loading. Backup files go to the shared backup directory, so tests that
 * count files rely on it starting empty.
 */
package app.runner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.*;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;

import org.fourthline.cling.model.meta.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import app.callback.BackupCallback;
import app.control.DeviceController;
import app.dlna.DlnaDevices;
import app.server.*;
import app.state.StateFlags;
import fi.iki.elonen.NanoWSD;
import okhttp3.*;

@RunWith(RobolectricTestRunner.class)
public class RunnerTest {

    /**
     * Ordered record of callback invocations; a result is stored with a "result" prefix so that an
     * empty result still shows up as the bare word.
     */
    private final List<String> calls = new ArrayList<>();
    private final File backups = FileHelper.backupDir();

    /**
     * Modes run in the given order, and each run() completes before the next starts, so calls
     * lists their callbacks in that same order.
     */
    private void backup(int... modes) {
        for (int mode : modes) new BackupTask(mode, new BackupCallback() {
            public void onResult(String result) { calls.add("result" + result); }
            public void onSuccess() { calls.add("success"); }
            public void onFailure() { calls.add("failure"); }
        }).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 1000 times with a 10 ms sleep, about 10 s, draining the main looper each round
     * so callbacks posted from other threads get delivered; the final assert fails the test if the
     * condition never held.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void backupGzipsTheJsonAndKeepsTheFiveNewest() throws Exception {
        Config.find("a", 0).update();
        // Six old backups named tv-200001010000 to tv-200001010005; any backup written now sorts
        // after them by name.
        for (int i = 0; i < 6; i++) FileHelper.write(new File(backups, "tv-20000101000" + i + ".bk.gz"), new byte[1]);
        // With seven files present, keeping five removes the two oldest, so the sorted list starts
        // at tv-200001010002 and its last entry, names[4], is the new backup.
        backup(5);
        String[] names = backups.list();
        Arrays.sort(names);
        assertEquals("tv-200001010002.bk.gz 5", names[0] + " " + names.length);
        // The backup is gzip-compressed JSON whose first line carries the config url saved above.
        assertTrue(new Scanner(new GZIPInputStream(new FileInputStream(new File(backups, names[4])))).nextLine().contains("\"url\":\"a\""));
        assertEquals(List.of("result" + new File(backups, names[4])), calls);
    }

    @Test
    public void clearCacheEmptyBackupAndResultModesReachTheirCallback() {
        File cached = new File(FileHelper.cacheDir(), "img/a.png");
        FileHelper.write(cached, new byte[1]);
        // No config was saved here, so mode 5 yields an empty result instead of writing a file,
        // and the expected calls line up with modes 0, 5, 1, 3 and 4 in turn.
        backup(0, 5, 1, 3, 4);
        assertFalse(cached.exists());
        assertEquals(0, backups.list().length);
        assertEquals(List.of("result", "result", "result", "success", "failure"), calls);
    }

    @Test
    public void backupWhoseCopyCannotBeWrittenFails() {
        Config.find("a", 0).update();
        // A folder under each name this minute or the next could give stops the copy.
        for (int i = 0; i < 2; i++) new File(backups, "tv-" + new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(new Date(System.currentTimeMillis() + i * 60_000)) + ".bk.gz").mkdirs();
        // Writing over a directory fails, so only the failure callback runs and no result is
        // reported.
        backup(5);
        assertEquals(List.of("failure"), calls);
    }

    @Test
    public void adsRemovedNoticeShowsTheCount() {
        new MessageTask("3", 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text embeds the count passed as the first argument.
        assertEquals("已移除 3 条广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushReachesOpenClientsAndDropsClosedOnes() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getListeningPort.
        ServerManager.instance.start("127.0.0.1", 0);
        SocketServer server = ServerManager.instance.server;
        BlockingQueue<String> got = new LinkedBlockingQueue<>();
        Request request = new Request.Builder().url("ws://127.0.0.1:" + server.getListeningPort()).build();
        WebSocketListener listener = new WebSocketListener() {
            public void onMessage(WebSocket socket, String text) { got.add(text); }
        };
        WebSocket client = new OkHttpClient().newWebSocket(request, listener);
        // A push would go nowhere until the server has registered the client's socket.
        idleUntil(() -> server.sockets.size() == 1);
        new MessageTask("hello", 2).run();
        assertEquals("hello", got.poll(5, TimeUnit.SECONDS));
        Object closed = server.sockets.get(0);
        client.close(1000, null);
        idleUntil(server.sockets::isEmpty);
        // Putting the closed socket back checks that a push removes sockets that are no longer
        // open instead of sending to them.
        server.sockets.add(closed);
        new MessageTask("again", 2).run();
        assertTrue(server.sockets.isEmpty());
        // A socket that still counts as open but whose connection dropped fails its send; the
        // client after it still gets the message.
        new OkHttpClient().newWebSocket(request, listener);
        idleUntil(() -> server.sockets.size() == 1);
        Field state = NanoWSD.WebSocket.class.getDeclaredField("state");
        state.setAccessible(true);
        // Forcing the state to OPEN by reflection makes the stale socket look live, so a send to
        // it is attempted and fails; it sits at index 0 so the live client comes after it.
        state.set(closed, NanoWSD.State.OPEN);
        server.sockets.add(0, closed);
        new MessageTask("after a drop", 2).run();
        assertEquals("after a drop", got.poll(5, TimeUnit.SECONDS));
        ServerManager.instance.stop();
        // Pushing after stop must complete without throwing even though no server is running.
        new MessageTask("no server", 2).run();
    }

    @Test
    public void cancelAllCancelsControllersAndKeepsTheDevices() {
        Device tv = new Device() {}, box = new Device() {};
        DeviceController controller = new DeviceController();
        DlnaDevices.devices.put(tv, controller);
        DlnaDevices.devices.put(box, "other");
        // Action 0 runs once per device key; the controller value gets cancelled, and the plain
        // string value is just cleared.
        DlnaDevices.devices.keySet().forEach(new ActionConsumer(0));
        assertTrue(controller.cancelled);
        // Both keys remain, now with null values; the expected text lists tv before box, so it
        // relies on the map iterating in insertion order.
        assertEquals("{" + tv + "=null, " + box + "=null}", DlnaDevices.devices.toString());
    }

    @Test
    public void actionsSetTheirFlags() {
        StateFlags f = new StateFlags();
        String seen = "";
        // Actions apply to the same flags object in turn, so each six-digit group (active,
        // visible, locked, loading, paused, finished) shows the cumulative state. Action 1 sets
        // active and visible, 4 clears visible and 2 clears active. Then 3, 5, 6 and 7 each add
        // one more flag, from locked to finished.
        for (int action : new int[]{1, 4, 2, 3, 5, 6, 7}) {
            new ActionConsumer(action).accept(f);
            for (boolean flag : new boolean[]{f.active, f.visible, f.locked, f.loading, f.paused, f.finished}) seen += flag ? 1 : 0;
            seen += " ";
        }
        assertEquals("110000 100000 000000 001000 001100 001110 001111 ", seen);
    }

    @Test
    public void imageLoadShowsTheImageOrThePlaceholder() throws Exception {
        ImageView view = new ImageView(App.instance);
        File file = new File(App.instance.getCacheDir(), "poster.png");
        // The file does not exist yet, so the load fails, shows a GradientDrawable placeholder and
        // records the key in failed.
        ImageHelper.load(view, file.toURI().toString(), "poster", false);
        idleUntil(() -> view.getDrawable() instanceof GradientDrawable);
        assertTrue(ImageHelper.failed.contains("poster"));
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        // After a real 4x4 PNG is written, a load under a new key decodes it into a BitmapDrawable
        // and the view ends up center-cropped.
        ImageHelper.load(view, file.toURI().toString(), "poster-2", true);
        idleUntil(() -> view.getDrawable() instanceof BitmapDrawable);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
    }
}
