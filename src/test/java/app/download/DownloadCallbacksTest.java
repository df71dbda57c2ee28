/*
 * Robolectric tests for DownloadCallbacks, whose constructors each take a different collaborator
 * (a database helper, a response handler, a fragment manager, a recycler view, a state holder, a
 * byte key and others) and whose methods pass one event on to it. Alongside them are direct tests
 * of HTML text extraction, inset handling, menu presenters, a multimap and swipe-to-dismiss. The
 * tests share an activity, used as the Context, and the calls list, which records callback
 * arguments so their order and values can be asserted.
 */
package app.download;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.database.DatabaseUtils;
import android.graphics.Insets;
import android.media.MediaFormat;
import android.os.*;
import android.view.*;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResult;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.util.*;
import java.util.zip.*;

import actionmenu.*;
import app.content.*;
import codecconfig.*;
import extractor.*;
import flow.*;
import fi.iki.elonen.NanoHTTPD;
import helper.*;
import htmlnode.*;
import httpcallback.*;
import media.*;
import mediacodec.*;
import menu.*;
import recycler.*;
import videodb.*;
import videodownload.*;
import okhttp3.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadCallbacksTest {

    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void taskRowInsertedOnceThenUpdated() {
        var helper = new VideoDatabaseHelper(app);
        var task = new DownloadTask("v");
        var again = new DownloadTask("v");
        // Both tasks share the key "v". The first call inserts a row and marks the task saved, and
        // the second updates that same row, leaving one row whose file name is a.mp4.
        new DownloadCallbacks(helper).updateTaskInfo(task);
        assertTrue(task.saved);
        again.fileName = "a.mp4";
        new DownloadCallbacks(helper).updateTaskInfo(again);
        assertEquals("1 a.mp4", DatabaseUtils.stringForQuery(helper.getReadableDatabase(), "SELECT count(*) || ' ' || file_name FROM video_download_info", null));
        helper.close();
    }

    @Test
    public void htmlText() {
        var div = new HtmlElement("div").add(new HtmlText("  Hi \n  you ")).add(new HtmlElement("p").add(new HtmlText("a"))).add(new HtmlText("b"))
                .add(new HtmlElement("br")).add(new HtmlElement("pre").add(new HtmlText(" x  y"))).add(new HtmlCData(" c  d"));
        // Runs of whitespace in plain text collapse to one space and the ends are trimmed. Block
        // children and br add a separating space, while pre and CDATA text keep their inner spaces
        // as written.
        assertEquals("Hi you a b  x  y  c  d", ((HtmlElement) div).text());
    }

    @Test
    public void okhttpOutcomeReachesHandler() throws Exception {
        // A local server on a free port makes the first call succeed. After stop, the same request
        // fails to connect.
        var server = new NanoHTTPD("127.0.0.1", 0) {
            public Response serve(IHTTPSession session) {
                return newFixedLengthResponse("ok");
            }
        };
        server.start();
        var request = new Request.Builder().url("http://127.0.0.1:" + server.getListeningPort()).build();
        var handler = new ResponseHandler();
        var failed = new ResponseHandler();
        new OkHttpClient().newCall(request).enqueue(new DownloadCallbacks(handler));
        // A successful response reaches the handler, and await returns it.
        assertEquals("ok", handler.await().body().string());
        server.stop();
        new OkHttpClient().newCall(request).enqueue(new DownloadCallbacks(failed));
        // A connection failure reaches the handler and comes out as an IOException thrown from
        // await.
        assertThrows(IOException.class, failed::await);
    }

    @Test
    public void codecAdapterKind() throws Exception {
        var config = new CodecConfiguration("c", new MediaFormat(), null, new TrackFormat("video/avc"));
        // On the default SDK the factory builds an adapter with its own named callback thread.
        // release is called so that thread does not outlive the test.
        var async = (MediaCodecAdapter) new DownloadCallbacks(app.getApplication()).createAdapter(config);
        assertEquals("ExoPlayer:MediaCodecAsyncAdapter:Video", async.callbackThread.getName());
        async.release();
        // At SDK 30 the adapter has no callback thread. The SDK is then set back to 35 because the
        // static field outlives this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        assertNull(((MediaCodecAdapter) new DownloadCallbacks().createAdapter(config)).callbackThread);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    @Test
    public void insetsStoredAndDrawing() {
        var layout = new CoordinatorLayout(app);
        layout.addView(new View(app));
        layout.getChildAt(0).setFitsSystemWindows(true);
        // A top inset with a fitting child makes the layout draw its status-bar background. Empty
        // insets turn that off and let the layout skip drawing.
        layout.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        assertFalse(layout.willNotDraw());
        layout.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertFalse(layout.drawStatusBarBackground);
        assertTrue(layout.willNotDraw());
    }

    @Test
    public void menuPresenterCallbacks() {
        var root = new MenuModel(new PopupMenu(app, new View(app)).getMenu()) {
            // Records the flag of every close, so the test can see which submenu events close the
            // root menu.
            public void close(boolean all) {
                calls.add(all);
            }
        };
        var sub = new SubMenuModel(root, root.addSubMenu(0, 7, 0, "more"));
        var outer = new MenuBarPresenter(root, null);
        var presenter = new MenuBarPresenter(root, outer.popupCallback);
        // Opening the root itself is ignored. Opening the submenu stores its id 7 in this
        // presenter and, through the chained callback, in the outer one, and returns false both
        // times.
        assertFalse(presenter.popupCallback.onOpenSubMenu(root));
        assertFalse(presenter.popupCallback.onOpenSubMenu(sub));
        assertEquals(7, presenter.openSubMenuId);
        assertEquals(7, outer.openSubMenuId);
        presenter.popupCallback.onBehaviorChanged(sub, true);
        // By the end the root menu has been closed twice, each time with all set to false.
        assertEquals(Arrays.asList(false, false), calls);
    }

    @Test
    public void profileResultBecomesBroadcastResult() {
        var intent = new Intent("androidx.profileinstaller.action.INSTALL_PROFILE").setPackage(app.getPackageName());
        // An ordered broadcast lets this final receiver read the result code that the installer
        // receiver set, 6 here.
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            public void onReceive(Context context, Intent i) {
                calls.add(getResultCode());
            }
        }, null, 0, null, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(6), calls);
    }

    @Test
    public void activityResultToNewestRequest() {
        var manager = new FragmentManager();
        var fragment = new Fragment() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                calls.add(requestCode + " " + resultCode);
            }
        };
        manager.fragmentStore.add(fragment);
        manager.launchedFragments.add(new LaunchedFragmentInfo("gone", 1));
        manager.launchedFragments.add(new LaunchedFragmentInfo(fragment.who, 2));
        // The result goes once to the newest launched entry's fragment, with request code 2 and
        // result -1 (RESULT_OK). The repeat deliveries add no further calls.
        for (int i = 0; i < 3; i++) new DownloadCallbacks(manager).onActivityResult(new ActivityResult(-1, null));
        assertEquals(Arrays.asList("2 -1"), calls);
    }

    @Test
    public void drmKeyAndNoProvisioning() {
        byte[] key = {1};
        // The key array comes back as the same object, not a copy.
        assertSame(key, new DownloadCallbacks(key).getFontData(null, null));
        // Provisioning requests are unsupported and throw.
        assertThrows(UnsupportedOperationException.class, () -> new DownloadCallbacks(key).getPostData(null));
    }

    @Test
    public void recyclerBoundsAndRemoval() {
        var list = new RecyclerView(app);
        var first = new View(app);
        var second = new View(app);
        list.setPadding(10, 0, 10, 0);
        list.layout(0, 0, 100, 50);
        list.addView(first);
        list.addView(second);
        first.layout(-20, 0, 20, 50);
        second.layout(30, 0, 70, 50);
        ((RecyclerLayoutParams) second.getLayoutParams()).rightMargin = 25;
        var manager = new LayoutManager();
        manager.setRecyclerView(list);
        // Padding of 10 px leaves a visible span from x 10 to 90. first, at -20 to 20, is partly
        // visible, so it is found when partial views count.
        assertSame(first, manager.findFirstVisibleChild(false));
        // No child is fully visible: first starts left of 10, and second's 25 px right margin puts
        // its right edge at 95, past 90.
        assertNull(manager.findFirstVisibleChild(true));
        // Removing index 0 shifts second to the front.
        new DownloadCallbacks(list).removeChildAt(0);
        assertSame(second, list.getChildAt(0));
    }

    @Test
    public void dismissByDirection() {
        var behavior = new SwipeDismissBehavior();
        var child = new View(app);
        child.layout(0, 0, 100, 10);
        // Laying out the child gives it the dismiss accessibility action.
        behavior.onLayoutChild(child);
        assertTrue(child.performAccessibilityAction(0x100000, null));
        // With the default direction the action moves the child right by its own 100 px width.
        assertEquals(100, child.getLeft());
        behavior.swipeDirection = 1;
        child.performAccessibilityAction(0x100000, null);
        // With swipeDirection set to 1, the same action leaves the child at left 0.
        assertEquals(0, child.getLeft());
    }

    @Test
    public void tableVersionsBump() {
        var holder = new StateHolder(new int[]{3, 0, 7});
        // Each changed table index inside the array has its version raised by one, and index 9,
        // past the end, is ignored. So 3, 0, 7 becomes 4, 0, 8.
        new DownloadCallbacks(holder).notifyTablesChanged(new HashSet<>(Arrays.asList(0, 2, 9)));
        assertArrayEquals(new int[]{4, 0, 8}, (int[]) StateHolder.STATE_UPDATER.get(holder));
    }

    @Test
    public void id3FirstTagDecodedAllSkipped() {
        var tag = "ID3\3\0\0\0\0\0\15TIT2\0\0\0\3\0\0\3Hi";
        var input = new PeekableInput(in((tag + tag + "x").getBytes()));
        // Two identical tags followed by one extra byte: only the first tag's frame is decoded,
        // and the peek position then shows how far the reader moved through the input.
        assertEquals("[TIT2=Hi]", new DownloadCallbacks(11, false).createDecoder(input, null).toString());
        assertEquals(46, input.peekPosition);
    }

    @Test
    public void multimapArrayLists() {
        var tree = new MapSource().arrayListValues();
        tree.put("k", 1);
        // Values under one key collect into a single ArrayList, in insertion order.
        tree.put("k", 2);
        assertEquals(new ArrayList<>(Arrays.asList(1, 2)), tree.groups.get("k"));
    }

    @Test
    public void animationByTypeAndCache() throws Exception {
        var callbacks = new DownloadCallbacks(new AnimationCache(app));
        var files = new MultiTaskHelper(new cache.CacheContext(app), 0);
        // A name ending in .json before its query part is parsed as JSON and cached under that
        // name, so findCachedFile finds it afterwards.
        assertEquals(1, ((JSONObject) callbacks.openStream(app, "a.json?v", in("{'v':1}".getBytes()), null, "k").value).getInt("v"));
        assertNotNull(files.findCachedFile("a.json?v"));
        var bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("a.json"));
            out.write("{}".getBytes());
        }
        // With the zip content type, the stream is read as an archive and its JSON entry is
        // parsed.
        assertNotNull(callbacks.openStream(app, "c", in(bytes.toByteArray()), "application/zip", "k").value);
    }

    private static InputStream in(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Test
    public void packFlags4Bits() {
        // The expected value pins down how the eight arguments combine into one int.
        assertEquals(196641, DownloadCallbacks.packFlags(1, 2, 0, 0, 3, 0, 0, 0));
    }
}
