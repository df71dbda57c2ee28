/*
 * Drives the settings rows of a fully set-up HomeActivity by index, each click usually opening a
 * dialog. Helpers click a row and return the newest dialog, type text into a dialog's edit field
 * and press its positive button, and read string preferences with an empty default. Each test
 * starts its own Served server and stops it afterwards, so URLs built from it differ per test.
 * Results are checked through preferences, row labels, the current source and config, the
 * wallpaper file in storage, toasts and the activity's page.
 */
package app.ui.handler;

import static app.task.EventDispatchTaskTest.await;
import static app.task.EventDispatchTaskTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Prefs;
import com.bumptech.glide.FileHelper;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.qianxsj.android.tw.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.*;

import app.executor.ExecutorHolder;
import app.task.EventDispatchTaskTest.Served;
import setting.Sources;
import store.Storage;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {

    private HomeActivity home;
    private SettingFragment fragment;
    private Served server;

    @Before
    public void setUp() throws Exception {
        server = new Served();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment is looked up in the activity's fragment manager under the settings
        // container id.
        fragment = (SettingFragment) home.getFragmentManager().findFragmentById(R.id.settings);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns whichever dialog opened most recently; tests whose row opens none ignore the result.
     */
    private AlertDialog click(int id) {
        fragment.binding.rows[id].performClick();
        idle(0);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String pref(String key) {
        return Prefs.getString(key, "");
    }

    /**
     * Expects the dialog to hold an edit field with the platform edit id; idle(0) lets work posted
     * by the confirm run.
     */
    private static void ok(AlertDialog dialog, String text) {
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void optionListLoadsThePickedConfig() throws Exception {
        server.replies.put("/vod", "{}");
        // Row 0 asks for the config URL; confirming loads it in the background, hence the wait.
        ok(click(0), server.url("/vod"));
        assertTrue(await(() -> Sources.current.url.equals(server.url("/vod"))));
        assertEquals(server.url("/vod"), Config.current(0).getUrl());
        // Row 2 takes a live URL the server has no reply for. The label updates at once, and the
        // load failure later surfaces as a toast with the HTTP status.
        ok(click(2), server.url("/live"));
        assertEquals("直播源：" + server.url("/live"), fragment.binding.rows[2].getText().toString());
        assertTrue(await(() -> "HTTP 404".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void builtInWallpaperStepsOneToFour() {
        // From the default, the first step shows 2; starting from 4, the next step wraps to 1.
        click(1);
        assertEquals("内置壁纸：2", fragment.binding.rows[1].getText().toString());
        // Prefs.put takes the value first and the key second.
        Prefs.put(4, "wall");
        click(1);
        assertEquals(1, Prefs.getInt("wall", 0));
    }

    @Test
    public void wallpaperRefreshDownloadsTheImage() throws Exception {
        server.replies.put("/wall.png", "png");
        // Row 7 downloads the given URL into storage file 0 (the three bytes of "png") and closes
        // its dialog when done.
        ok(click(7), server.url("/wall.png"));
        assertTrue(await(() -> Storage.getFile(0).length() == 3 && !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void aWallpaperRefreshStoppedByANewerOneReportsNothing() throws Exception {
        CountDownLatch asked = new CountDownLatch(1), release = new CountDownLatch(1);
        server.stop();
        // This server echoes each request path as its body, and the reply for /old blocks until
        // release is counted down, which holds the first download in flight.
        server = new Served() {
            public Response serve(IHTTPSession session) {
                if (session.getUri().equals("/old")) try { asked.countDown(); release.await(); } catch (InterruptedException e) { }
                return newFixedLengthResponse(session.getUri());
            }
        };
        ExecutorHolder.instance.setConfig(Config.find(server.url("/old"), 2));
        click(3);
        // Kept so the test can later confirm that the executor running the first download shuts
        // down.
        ExecutorService first = (ExecutorService) ExecutorHolder.instance.executor;
        assertTrue(asked.await(5, TimeUnit.SECONDS));
        // The second click, with a newer config, must win by writing "/new", which is four bytes.
        ExecutorHolder.instance.setConfig(Config.find(server.url("/new"), 2));
        click(3);
        assertTrue(await(() -> Storage.getFile(0).length() == 4));
        release.countDown();
        // awaitTermination returns true only for an executor that was shut down, so this proves
        // the newer click stopped the first executor.
        assertTrue(first.awaitTermination(5, TimeUnit.SECONDS));
        idle(0);
        // "/old" is also four bytes, so only the content shows that the late first reply did not
        // overwrite the file; no toast is raised for it either.
        assertEquals("/new", new String(Files.readAllBytes(Storage.getFile(0).toPath())));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dohDialogStoresUrlAndHost() {
        // Row 4 stores a DoH URL, and the host is taken from that URL.
        ok(click(4), "https://127.0.0.1/dns-query");
        assertEquals("127.0.0.1", SettingFragment.getDohHost());
        assertEquals("DoH：https://127.0.0.1/dns-query", fragment.binding.rows[4].getText().toString());
    }

    @Test
    public void rowsOpenHomePages() {
        click(5);
        // Rows 5, 13 and 14 switch the home activity to pages 3, 4 and 2.
        assertEquals(3, home.page);
        click(13);
        assertEquals(4, home.page);
        click(14);
        assertEquals(2, home.page);
    }

    @Test
    public void footerShowsTheNoticeForThreeSeconds() {
        click(6);
        assertEquals("公众号-示例工具箱", ((TextView) fragment.binding.footer).getText().toString());
        // Three seconds of looper time restore the footer's normal text.
        idle(3000);
        assertEquals("TV 1.0", ((TextView) fragment.binding.footer).getText().toString());
    }

    @Test
    public void proxyDialogChecksAndStoresTheProxy() {
        Prefs.put("http://127.0.0.1:1", "proxy");
        AlertDialog dialog = click(8);
        EditText input = (EditText) dialog.findViewById(android.R.id.edit);
        // The stored proxy is 18 characters long, so the cursor starts at the end of the text.
        assertEquals(18, input.getSelectionStart());
        input.setText("nohost");
        // Text without a valid host disables the confirm button while typing.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        input.setText("http://127.0.0.1:8");
        // The keyboard's done action confirms like the positive button, saving the proxy and
        // closing the dialog.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(0);
        assertEquals("http://127.0.0.1:8", pref("proxy"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearCacheEmptiesTheCacheDir() throws Exception {
        File cached = new File(FileHelper.cacheDir(), "page");
        Files.write(cached.toPath(), "x".getBytes());
        click(9);
        // Row 9 clears the cache in the background and then relabels the row with the new size in
        // KB.
        assertTrue(await(() -> !cached.exists() && fragment.binding.rows[9].getText().toString().endsWith(" KB")));
    }

    @Test
    public void updateCheckShowsTheNewerVersion() throws Exception {
        server.replies.put("/update", "{\"name\":\"9.9\",\"code\":99,\"desc\":\"news\",\"apk\":\"" + server.url("/apk") + "\"}");
        // The update URL is read from this preference; code 99 is newer, so a dialog follows the
        // checking toast.
        Prefs.put(server.url("/update"), "update_url");
        click(10);
        assertEquals("正在检查更新", ShadowToast.getTextOfLatestToast());
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.desc) != null));
        assertEquals("news", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.desc)).getText().toString());
        // The check also turns the update preference on.
        assertTrue(Prefs.getBoolean("update", false));
    }

    @Test
    public void backupRowWritesABackupOnlyWithAConfigAndThePermission() throws Exception {
        Config.find("a", 0).update();
        click(11);
        // Without the storage permission the first click only asks for it; the denied result (-1)
        // leads to no backup.
        fragment.onRequestPermissionsResult(1, new String[0], new int[]{-1});
        shadowOf(App.instance).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // With the permission but an empty config URL, the backup fails and writes nothing.
        Config.find("", 0).update();
        click(11);
        assertTrue(await(() -> "备份失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, FileHelper.backupDir().list().length);
        Config.find("a", 0).update();
        click(11);
        assertTrue(await(() -> "备份成功".equals(ShadowToast.getTextOfLatestToast())));
        // Backup names are tv- followed by a 12-digit minute stamp.
        assertTrue(FileHelper.backupDir().list()[0].matches("tv-\\d{12}\\.bk\\.gz"));
        // The row's label stays the same after a backup.
        assertEquals("备份", fragment.binding.labels[11]);
    }

    @Test
    public void pullRestoreTakesTheFoundDevicesBackup() throws Exception {
        // The pulled backup carries one type-2 config with url w and a proxy setting.
        server.replies.put("/backup", "{\"config\":[{\"url\":\"w\",\"type\":2}],\"setting\":{\"proxy\":\"pulled\"}}");
        Device device = new Device();
        device.url = server.url("");
        // The saved device is the one the restore pulls from, through its /backup path.
        device.save();
        AlertDialog dialog = click(12);
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming restores settings and configs: the proxy preference becomes "pulled", and row
        // 7 shows the restored URL.
        assertTrue(await(() -> pref("proxy").equals("pulled")));
        assertTrue(await(() -> fragment.binding.rows[7].getText().toString().endsWith("：w")));
    }

    @Test
    public void localSourceReloadsTheLocalFile() throws Exception {
        // Without a local file, the row only shows a toast.
        click(15);
        assertEquals("没有本地源", ShadowToast.getTextOfLatestToast());
        // Storage file 1 is the local source that row 15 reloads into the current source.
        Files.write(Storage.getFile(1).toPath(), "{}".getBytes());
        click(15);
        assertEquals("{}", Sources.current.content);
    }

    @Test
    public void editListDeletesSavedWords() {
        Prefs.put("[\"a\",\"b\"]", "keyword");
        ListView list = (ListView) click(16).findViewById(android.R.id.list);
        // Each saved word is shown with a delete mark before it.
        assertEquals("✕ a", list.getAdapter().getItem(0));
        // Clicking an item removes that word and rewrites the JSON list.
        list.performItemClick(null, 0, 0);
        assertEquals("[\"b\"]", pref("keyword"));
    }

    @Test
    public void modeChoosersStoreThePick() {
        ((ListView) click(18).findViewById(android.R.id.list)).performItemClick(null, 1, 1);
        idle(0);
        assertEquals(1, fragment.choice);
        assertEquals("解码方式：软解", fragment.binding.rows[18].getText().toString());
    }
}
