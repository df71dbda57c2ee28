/*
 * Drives EventDispatchTask, which is built from a target, a payload and an integer kind and acts
 * on the target when run, with one test per group of kinds. Each test gets a fresh loopback Served
 * server, and every RxBus post is appended to seen. tearDown stops the server and clears the bus
 * subscribers, so nothing leaks into the next test. run executes a task on the test thread and
 * then drains due main-looper work, while await mixes real sleeps with looper time for work that
 * finishes on other threads. answer fetches a canned body over real HTTP and hands the response
 * straight to SuggestCallback, as OkHttp would.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.metrics.*;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.session.NetworkTask;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bumptech.glide.Prefs;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.server.ServerManager;
import app.binding.SearchBinding;
import app.bus.RxBus;
import app.event.Event;
import app.executor.ExecutorHolder;
import app.notify.Notifier;
import app.ui.handler.*;
import bridge.Bridge;
import callback.Callback;
import common.*;
import fi.iki.elonen.NanoHTTPD;
import host.DialogHost;
import link.LinkCallback;
import media.*;
import message.Message;
import okhttp3.*;
import remote.RemoteHost;
import selection.*;
import setting.*;
import store.*;

// EventDispatchTask with its posters SuggestCallback and TaskCallback.
@RunWith(RobolectricTestRunner.class)
public class EventDispatchTaskTest {

    /**
     * A copy-on-write list, because bus posts, proxy calls and callbacks may append from
     * background threads while the test thread reads it in await.
     */
    private final List<Object> seen = new CopyOnWriteArrayList<>();
    /**
     * Errors are recorded as the fixed word "error", so assertions need not match the error text.
     */
    private final Callback callback = new Callback() {
        public void onStart() { seen.add("start"); }
        public void onMessage(String text) { seen.add(text); }
        public void onError(String text) { seen.add("error"); }
    };
    private SuggestOwner owner;
    private Served server;

    /**
     * Collects each device the scan saves; the scan test sets the dialog it hosts and then checks
     * that the scan closes it.
     */
    static class Screen extends DialogHost implements DeviceListener {
        final List<Device> devices = new CopyOnWriteArrayList<>();

        public void onSaved(Device device) {
            devices.add(device);
        }
    }

    // A loopback server: path -> reply, anything else 404.
    public static class Served extends NanoHTTPD {
        public final Map<String, String> replies = new HashMap<>();

        public Served() throws Exception {
            // Port 0 makes the system choose a free port, and starting in the constructor means
            // the server is listening before any url() is built.
            super("127.0.0.1", 0);
            start();
        }

        public String url(String path) {
            return "http://127.0.0.1:" + getListeningPort() + path;
        }

        /**
         * Lookup is by exact path, so /device and /bad/device get different replies;
         * newFixedLengthResponse with only a body answers 200 as HTML.
         */
        public Response serve(IHTTPSession session) {
            String body = replies.get(session.getUri());
            return body == null ? newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "") : newFixedLengthResponse(body);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new Served();
        // Every bus post lands in seen alongside the callback's own entries, so assertions see
        // both in arrival order.
        RxBus.get().subscribers.add(seen::add);
        owner = new SuggestOwner(new SearchBinding(App.instance));
    }

    @After
    public void tearDown() {
        server.stop();
        RxBus.get().subscribers.clear();
    }

    public static void idle(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs whatever becomes
        // due, so idle(0) runs only tasks already due, while larger values release delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Runs the main looper until done holds, at most 10 s.
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        // Each round gives other threads 50 ms of real time and the looper 50 ms of its own clock.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        return done.getAsBoolean();
    }

    private static void run(Object target, Object payload, int kind) {
        // The task runs synchronously; idle(0) then delivers anything it posted to the main
        // thread.
        new EventDispatchTask(target, payload, kind).run();
        idle(0);
    }

    private void answer(int kind, String body) throws Exception {
        server.replies.put("/s", body);
        okhttp3.Call call = new OkHttpClient().newCall(new Request.Builder().url(server.url("/s")).build());
        // execute() blocks until the reply arrives, so the callback gets a finished response
        // without going through OkHttp's dispatcher.
        new SuggestCallback(owner, kind).onResponse(call, call.execute());
        idle(0);
    }

    @Test
    public void metricsReachThePlatformSession() throws Exception {
        MediaMetricsManager manager = App.instance.getSystemService(MediaMetricsManager.class);
        Field service = MediaMetricsManager.class.getDeclaredField("mService");
        service.setAccessible(true);
        // Replaces the manager's hidden service field with a proxy that records each called method
        // name and returns null.
        service.set(manager, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{service.getType()}, (proxy, method, args) -> seen.add(method.getName()) ? null : null));
        MetricsListener listener = new MetricsListener(manager.createPlaybackSession());
        listener.report(new NetworkEvent.Builder().build());
        listener.onCodecError(new Session(), new Exception());
        listener.report(new PlaybackMetrics.Builder().build());
        listener.report(new PlaybackStateEvent.Builder().build());
        listener.onDecoderReleased(new Session(), "avc");
        // await allows for reports that reach the service off the test thread. The five calls
        // arrive in report order, with the codec error sent as a playback error event and the
        // decoder release as a track change.
        assertTrue(await(() -> seen.size() == 5));
        assertEquals(List.of("reportNetworkEvent", "reportPlaybackErrorEvent", "reportPlaybackMetrics", "reportPlaybackStateEvent", "reportTrackChangeEvent"), seen);
    }

    @Test
    public void scanSavesDevicesAndReportsABadReply() throws Exception {
        server.replies.put("/device", "{\"name\":\"hall\"}");
        ServerManager.instance.stop(); // the home screen's own server would answer on every loopback address
        // The /bad base answers its device path with text that is not JSON, which the scan reports
        // with a toast.
        server.replies.put("/bad/device", "busy");
        NetworkTask session = new NetworkTask();
        Screen screen = new Screen();
        session.listener = screen;
        WaitDialog wait = new WaitDialog(Robolectric.setupActivity(Activity.class));
        wait.show();
        screen.dialog = wait;
        // Kind 7 scans each base URL in the list by requesting its /device path.
        run(session, new ArrayList<>(List.of(server.url(""), server.url("/bad"))), 7);
        // Other servers on the scan port may answer too.
        assertTrue(await(() -> !wait.isShowing() && screen.devices.toString().contains("hall")));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchKeepsEightTermsAsJsonAndAsksEverySite() throws Exception {
        server.replies.put("/a", "found");
        owner.sites.addAll(List.of(new Site("a", server.url("/a")), new Site("b", server.url("/b"))));
        // Nine searches, t0 to t8, leave the eight newest in history, newest first: t8, t7, t6,
        // t5, t4, t3, t2, t1.
        for (int i = 0; i < 9; i++) owner.search("t" + i);
        idle(0);
        // Child 3 is t5; clicking it searches it again and moves it to the front, which gives the
        // stored order below.
        owner.binding.history.getChildAt(3).performClick();
        idle(0);
        // The history is kept as a JSON array under the keyword preference.
        assertEquals("[\"t5\",\"t8\",\"t7\",\"t6\",\"t4\",\"t3\",\"t2\",\"t1\"]", Prefs.getString("keyword", ""));
        // Site a answers, and its result is stored under its key; site b gets a 404.
        assertTrue(await(() -> "found".equals(owner.siteSearch.searcher.results.get("a"))));
    }

    @Test
    public void typedWordsBringSuggestions() throws Exception {
        // Kind 1 suggestions come as a JSON array of the typed text followed by the word list.
        server.replies.put("/two", "[\"ca\",[\"cat\",\"car\"]]");
        owner.binding.input.setText("ca");
        owner.request(server.url("/two"), 1);
        assertTrue(await(() -> owner.binding.words.getChildCount() == 2));
        assertEquals(List.of("cat", "car"), owner.wordAdapter.items);
    }

    @Test
    public void hotWordsOnlyIntoAnEmptyListTypedOnesLaterForAFilledBoxUpToTwenty() throws Exception {
        // The first hot-word answer fills the empty list; the second arrives when the list is no
        // longer empty and is dropped.
        answer(0, "{\"data\":[{\"title\":\"news\"}]}");
        answer(0, "{\"data\":[{\"title\":\"sport\"}]}");
        // This typed-word answer comes while the input box is still empty, and at the first check
        // it has not entered the list.
        answer(1, "[\"w\",[\"first\"]]");
        owner.binding.input.setText("w");
        // Twenty-five names are offered for a box that now holds text. They show up only after a
        // delay of between 100 and 200 ms of looper time, and the list then holds 21 entries.
        answer(2, "{\"data\":[" + "{\"name\":\"w\"},".repeat(24) + "{\"name\":\"w\"}]}");
        idle(100);
        assertEquals(List.of("news"), owner.wordAdapter.items);
        idle(100);
        assertEquals(21, owner.wordAdapter.items.size());
        // Each parser returns an empty list for input of the wrong shape instead of throwing.
        assertTrue(Hot.get("<html>").isEmpty() && Suggest.get("{}").isEmpty() && SuggestTwo.get("[\"w\"]").isEmpty());
    }

    @Test
    public void softKeyboardShows() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        InputMethodManager manager = activity.getSystemService(InputMethodManager.class);
        // Kind 9 takes the input method manager as its target and the text field as its payload.
        run(manager, new EditText(activity), 9);
        assertTrue(shadowOf(manager).isSoftInputVisible());
    }

    @Test
    public void loadersActivateTheSelectedOneAndLoadAPendingUri() throws Exception {
        Selector selector = new Selector();
        Loader first = new Loader();
        selector.loaders.addAll(List.of(first, new Loader()));
        selector.ref.value = new Group(selector);
        // Kind 10 with Selection(1) activates the loader at index 1 of the selector.
        run(selector, new Selection(1), 10);
        assertTrue(((Loader) selector.loaders.get(1)).active);
        File file = File.createTempFile("media", ".txt");
        Files.write(file.toPath(), "abc".getBytes());
        first.pending = true;
        // Kind 11 reads the whole file behind the URI into data and clears the pending flag set
        // just before.
        run(first, Uri.fromFile(file), 11);
        assertEquals("abc", new String(first.data));
        assertFalse(first.pending);
    }

    @Test
    public void toastAndDeliveries() {
        // With kind 12 the target is unused, and the payload becomes the toast text.
        run(null, "hello", 12);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        event.Event event = new event.Event();
        // Kinds 13 to 15 hand the payload to a handler, a consumer or a listener in turn. The null
        // payload must arrive as null, which is why the expected list uses Arrays.asList: List.of
        // rejects null.
        run((handler.EventHandler) seen::add, event, 13);
        run((function.ValueConsumer) seen::add, "value", 14);
        run((listener.ItemListener) seen::add, null, 15);
        assertEquals(Arrays.asList(event, "value", null), seen);
    }

    @Test
    public void linkMessagesReachTheReceiverAndTheListeners() {
        RemoteHost host = new RemoteHost();
        Bridge bridge = new Bridge();
        bridge.receiver = new LinkCallback(host);
        host.state.handler.listeners.add(new PlayerListener() {
            public void onViewportSizeChanged(ViewportSize size) { seen.add(size); }
        });
        host.state.channel.listeners.add(new ChannelListener() {
            public void onCodecError(Session at, Exception error) { seen.add(error); }
            public void onDecoderReleased(Session at, String name) { seen.add(name); }
        });
        Message message = new Message();
        Exception error = new Exception();
        // Kind 21 on a LinkCallback around the bridge passes the message through the bridge's
        // receiver to the host, which keeps it in its state.
        run(new LinkCallback(bridge), message, 21);
        // Kinds 23 and 24 reach the channel listeners as a codec error and a decoder release; the
        // player listener never fires here.
        run(bridge.receiver, error, 23);
        run(bridge.receiver, "avc", 24);
        assertSame(message, host.state.message);
        assertEquals(List.of(message, error, "avc"), seen);
    }

    @Test
    public void serialExecutorRunsOneAtATimeAndGoesOnAfterAFailure() {
        List<Runnable> started = new ArrayList<>();
        // The backing executor only collects runnables, so nothing runs until the test runs them
        // by hand.
        SerialExecutor serial = new SerialExecutor(started::add);
        serial.execute(() -> seen.add(1));
        serial.execute(() -> { throw new IllegalStateException(); });
        serial.execute(() -> seen.add(3));
        // Only the first task is handed over; each one hands over the next when it finishes.
        assertEquals(1, started.size());
        started.get(0).run();
        // The failure propagates to the caller, yet the third task has already been handed over,
        // so the chain does not stall.
        assertThrows(IllegalStateException.class, () -> started.get(1).run());
        started.get(2).run();
        assertEquals(List.of(1, 3), seen);
    }

    @Test
    public void configLoadsSourceInitsAndMessages() {
        server.replies.put("/config", "{}");
        // Kind 26 loads the config through the handler: it calls onStart and makes the config's
        // URL the current source and the current type-0 config.
        run(new ConfigHandler(Config.find(server.url("/config"), 0)), callback, 26);
        // Kind 27 on a source whose URL gets a 404 reports an error.
        run(new Source(server.url("/none")), callback, 27);
        // Kind 28 passes the payload to the callback's onMessage.
        run(callback, "hi", 28);
        assertEquals(List.of("start", "error", "hi"), seen);
        assertEquals(server.url("/config"), Sources.current.url);
        assertEquals(server.url("/config"), Config.current(0).getUrl());
    }

    @Test
    public void wallpaperFallsBackToTheSourceThenDownloadsAndAnnouncesIt() throws Exception {
        // The config saved below has an empty URL, so the wallpaper comes from the current
        // source's URL instead.
        Sources.current = new Source(server.url("/wall.png"));
        ExecutorHolder.instance.setConfig(Config.find("", 2));
        // The first run meets a 404, because no reply is set yet.
        run(ExecutorHolder.instance, callback, 29);
        server.replies.put("/wall.png", "png");
        run(ExecutorHolder.instance, callback, 29);
        // The downloaded bytes land in storage file 0, and the wall preference is set to 0; the
        // default of 1 in the read tells a missing key apart.
        assertEquals("png", new String(Files.readAllBytes(Storage.getFile(0).toPath())));
        assertEquals(0, Prefs.getInt("wall", 1));
        server.replies.clear();
        run(ExecutorHolder.instance, callback, 29);
        // Across the three runs the bus receives one event, of type 6, and the callback sees two
        // starts and one error.
        assertEquals(6, ((Event) seen.remove(1)).type);
        assertEquals(List.of("start", "start", "error"), seen);
    }

    @Test
    public void taskCallbacksToastRefreshAndHideProgress() throws Exception {
        // The callbacks show their dialog and toasts through the activity attached here.
        Notifier.attach(Robolectric.setupActivity(Activity.class));
        new TaskCallback(0).onFail();
        new TaskCallback(2).onStart();
        new TaskCallback(3).onStart();
        idle(0);
        // A failure with kind 0 shows the backup-failed toast.
        assertEquals("备份失败", ShadowToast.getTextOfLatestToast());
        // The progress dialog is already hidden by the time the looper drains.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        idle(1000);
        seen.replaceAll(event -> ((Event) event).type);
        // After a second of looper time the bus has received events of types 1, 2, 3, 9 and 10, in
        // that order.
        assertEquals(List.of(1, 2, 3, 9, 10), seen);
        // Nothing is expected to listen on port 1, so the call fails on OkHttp's thread and the
        // failure path replaces the toast; await covers that thread.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:1/").build()).enqueue(new TaskCallback(1));
        assertTrue(await(() -> !"备份失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}
