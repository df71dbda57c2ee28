/*
 * Robolectric tests for ActionRunnable and the holders, dialogs and tasks whose deferred work it
 * carries, each identified by an integer action id. Most tests only construct a holder, then idle
 * the main looper so its posted work runs, and check the UI or state that results. A few call
 * run(target, id) directly. DownloadActivity.STATE and the singleton dispatcher's listener list
 * outlive any one test, so setUp resets them. The helpers lay views out at 100 by 100 px and fill
 * an ItemAdapter with the given items.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.*;
import android.widget.*;

import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Arrays;
import java.util.List;

import app.server.ServerManager;
import app.action.*;
import app.dialog.*;
import app.download.DownloadDispatcher;
import app.handler.HandlerHolder;
import app.holder.ObjectHolder;
import app.host.ItsHolderHolder;
import app.item.*;
import app.task.EventDispatchTaskTest;
import app.job.TaskWrapper;
import app.list.*;
import app.player.*;
import app.range.*;
import app.scan.ScanHolder;
import app.segment.*;
import app.session.AudioRecord;
import app.util.*;
import app.view.ListBinding;
import app.worker.Worker;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {

    private final Context c = RuntimeEnvironment.getApplication();
    private final DownloadDispatcher dispatcher = DownloadDispatcher.getInstance();
    private final DownloadActivity screen = new DownloadActivity();

    @Before
    public void setUp() {
        // Both values are static or belong to a singleton, so one test's result would otherwise
        // carry over into the next.
        DownloadActivity.STATE = 0;
        dispatcher.listeners.clear();
    }

    private static void run(Object target, int id) {
        new ActionRunnable(target, id).run();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private <T extends View> T lay(T view) {
        // EXACTLY specs of 100 px give the children real positions, so scroll offsets can be
        // asserted.
        int size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 100, 100);
        return view;
    }

    private ItemAdapter adapter(Object... items) {
        ItemAdapter adapter = new ItemAdapter();
        adapter.items.addAll(Arrays.asList(items));
        return adapter;
    }

    @Test
    public void scrollsToTheSelectedEntry() {
        Danmaku a = Danmaku.from("a"), b = Danmaku.from("b");
        a.selected = b.selected = true;
        CustomRecyclerView view = new CustomRecyclerView(c);
        ListHolder list = new ListHolder(view);
        // Entries a and b are both selected, at indices 1 and 2. The later scroll of 100 matches
        // index 1, so the first selected entry wins.
        new PlaybackHolder(list, adapter(Danmaku.from("c"), a, b));
        lay(view);
        idle();
        assertEquals(100, view.getScrollY());
        // No track is selected here, so the same list goes back to the top.
        new TrackHolder(new ListBinding(view), adapter(new Track("a", false)));
        idle();
        assertEquals(0, view.getScrollY());
        List<Object> items = Arrays.asList("a", "b", "c");
        view.setAdapter(adapter(items.toArray()));
        lay(view);
        // The current group's selected item "c" sits at index 2, which gives a scroll of 200.
        ItemHolder.current = new ItemGroup(items, "c");
        new ScrollHolder(list);
        idle();
        assertEquals(200, view.getScrollY());
    }

    @Test
    public void clearsTheDevicesAndScansAgain() throws Exception {
        EventDispatchTaskTest.Served tv = new EventDispatchTaskTest.Served();
        tv.replies.put("/device", "{\"name\":\"tv\"}");
        ServerManager.instance.stop(); // the home screen's own server would answer on every loopback address
        // Clears the stored devices so the only one left is the "old" entry saved below, which
        // points at the test server.
        Device.delete();
        Device device = new Device();
        device.name = "old";
        device.url = tv.url("");
        device.save();
        HistoryHolder history = new HistoryHolder(new ListHolder(new CustomRecyclerView(c)));
        idle();
        // cleared, then filled by the scan
        assertTrue(EventDispatchTaskTest.await(() -> history.adapter.items.toString().contains("tv")));
        assertFalse(history.adapter.items.toString().contains("old"));
        tv.stop();
        // With the server stopped, a new holder finds nothing and leaves the saved device list
        // empty.
        new HandlerHolder(new LiveHolder(new ListHolder(new CustomRecyclerView(c))));
        idle();
        assertTrue(Device.saved.isEmpty());
    }

    @Test
    public void showsOnePromptAtATime() {
        ItsHolderHolder host = Robolectric.buildActivity(ItsHolderHolder.class).setup().get();
        // Two prompts are requested back to back, but only one prompt fragment ends up in the
        // fragment store.
        new ActionDialog(host);
        new ActionDialog(host);
        idle();
        List<?> shown = host.fragmentManager().fragmentStore.getFragments();
        assertEquals(1, shown.size());
        PromptDialog prompt = (PromptDialog) shown.get(0);
        // BaseDialogFragment's dialog
        assertSame(prompt.dialog.getWindow().getDecorView(), prompt.binding.getRoot().getRootView());
        WindowManager.LayoutParams params = prompt.dialog.getWindow().getAttributes();
        // The window resizes for the soft keyboard and spans the full width.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, params.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        // A full back press, key down then key up, leaves the prompt showing.
        prompt.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        prompt.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(prompt.dialog.isShowing());
    }

    @Test
    public void startsTheDownloadAndTellsTheScreen() throws InterruptedException {
        boolean[] ran = {false};
        // The state is waited for instead of read at once, because the download and its callback
        // do not finish on the calling thread.
        screen.download(() -> ran[0] = true);
        assertTrue(EventDispatchTaskTest.await(() -> DownloadActivity.STATE == 1) && ran[0]);
        // A second download request does not register the screen as a listener again, so the list
        // keeps one entry.
        screen.download(() -> { });
        idle();
        assertEquals(1, dispatcher.listeners.size());
    }

    @Test
    public void refreshesTheListOrItsEmptyState() {
        HistoryActivity keep = Robolectric.buildActivity(KeepActivity.class).setup().get();
        // Child 1 is the empty-state view. It is visible while the history is empty and hidden
        // once action 17 refreshes with one item.
        assertEquals(View.VISIBLE, keep.adapterHolder.holder.getChildAt(1).getVisibility());
        keep.history.items.add("x");
        run(keep, 17);
        assertEquals(View.GONE, keep.adapterHolder.holder.getChildAt(1).getVisibility());
    }

    @Test
    public void smallDelayedSteps() {
        ItemAdapter words = adapter();
        CustomRecyclerView list = new CustomRecyclerView(c);
        list.setAdapter(words);
        words.items.add("new");
        // Action 20 refreshes the adapter, so the added word is laid out as one child.
        run(words, 20);
        assertEquals(1, list.getChildCount());
        DropdownHolder dropdown = new DropdownHolder(new AutoCompleteTextView(c), new ImageView(c));
        dropdown.icon.setRotation(180);
        // With the popup marked as previously shown and the arrow turned to 180, the posted step
        // sets the rotation back to 0.
        dropdown.lastShowing = true;
        idle();
        assertEquals(0, dropdown.icon.getRotation(), 0);
    }

    @Test
    public void hidesVisibleControlsAndFollowsThePosition() {
        ControlsView controls = new ControlsView(c);
        for (int i = 0; i < 3; i++) controls.addView(new View(c));
        controls.setVisibility(View.GONE);
        VideoView video = new VideoView(c);
        PlayerWrapper player = new PlayerWrapper(video, new SeekBar(c), controls);
        // Action 21 makes every child visible at once. The container itself becomes visible only
        // after the posted step runs.
        run(new PlayerHolder(new Toggleable(controls), player), 21);
        assertEquals(View.VISIBLE, controls.getChildAt(0).getVisibility());
        idle();
        assertEquals(View.VISIBLE, controls.getVisibility());
        // After 3000 ms the automatic hide runs: child 1 is hidden while child 2 stays visible.
        EventDispatchTaskTest.idle(3000);
        assertEquals(View.GONE, controls.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, controls.getChildAt(2).getVisibility());
        shadowOf(video).setDuration(9000);
        video.start();
        player.update();
        // With a 9000 ms duration, a seek to 4000 shows up in the seek bar after one more second
        // of updates.
        video.seekTo(4000);
        EventDispatchTaskTest.idle(1000);
        assertEquals(4000, player.bar.getProgress());
    }

    @Test
    public void cancelsAQueuedTaskAndReleasesAWorker() throws InterruptedException {
        // Cancelling task 4 with the screen attached reports STATE 2 and leaves no queued tasks.
        // Cancelling task 5 with a null screen must complete without error.
        CancelAction action = new CancelAction(dispatcher, 4, screen);
        new CancelAction(dispatcher, 5, null);
        idle();
        assertEquals(2, DownloadActivity.STATE);
        assertTrue(action.done && dispatcher.tasks.isEmpty());
        Worker worker = new Worker(ActionRunnableTest::sleep);
        worker.start();
        TaskWrapper task = new TaskWrapper(worker);
        // Cancelling interrupts the worker, which ends its 60 s sleep early, and clears the
        // wrapper's worker reference. The 2 s join and the isAlive check confirm this.
        task.cancel();
        idle();
        worker.join(2000);
        assertFalse(worker.isAlive());
        assertNull(task.worker);
        // Action 99 on a wrapper whose worker is already gone has to complete without throwing.
        run(task, 99);
    }

    /**
     * Sleeps far longer than the 2 s join, so the worker can only have ended because of an
     * interrupt. The interrupt is swallowed and the thread simply returns.
     */
    private static void sleep() {
        try {
            Thread.sleep(60000);
        } catch (InterruptedException ignored) {
        }
    }

    @Test
    public void clearsAResultPausesTheScannerAndTellsATransformListener() {
        TextView text = new TextView(c);
        text.setText("ok");
        // Building the holder posts a step that clears the text, leaving length 0 once the looper
        // runs.
        new ResultHolder(text);
        ScanHolder scan = new ScanHolder(new BarcodeView(c));
        scan.pause();
        idle();
        assertEquals(0, text.length());
        assertTrue(scan.scanner.paused);
        boolean[] told = {false};
        // Action 23 calls the listener's single method.
        run((IVideoTransformListener) () -> told[0] = true, 23);
        assertTrue(told[0]);
    }

    @Test
    public void newAudioSessionReachesTheAudioThreadWhileItLives() throws InterruptedException {
        AudioThread thread = new AudioThread();
        AudioRecord record = new AudioRecord(thread);
        // The holder makes a new session id and hands it to the audio thread's looper, so
        // outputSession matches once both loopers have run.
        new AudioHolder(c, record);
        idle();
        shadowOf(thread.looper.getLooper()).idle();
        Integer old = record.sessionId;
        assertEquals(old, record.outputSession);
        // Once the audio looper has quit, a new session id is still made but never reaches
        // outputSession, which keeps the old id.
        thread.looper.getLooper().quit();
        thread.looper.getLooper().getThread().join(2000);
        new AudioHolder(c, record);
        idle();
        assertNotEquals(old, record.sessionId);
        assertEquals(old, record.outputSession);
    }

    @Test
    public void restartsTheSpeedEstimateWhenTheNetworkChanges() {
        RangeState state = new RangeState(c, true);
        // Non-zero total and count make it visible when a network change restarts the estimate.
        state.total = 500;
        state.tracker.count = 3;
        network(ConnectivityManager.TYPE_WIFI);
        // the task holds it weakly
        DownloadRange range = new DownloadRange(state);
        new DownloadTask(range, new NetworkObserver(c));
        idle();
        // On Wi-Fi the state gets status 2 and country US, and total plus count drop to zero.
        assertEquals(2, state.status);
        assertEquals("US", state.country);
        assertEquals(0, state.total + state.tracker.count);
        network(ConnectivityManager.TYPE_MOBILE);
        // Switching to mobile changes the status to 6 and the reported value to 1,500,000.
        assertEquals(6, state.status);
        assertEquals(1_500_000, state.reported);
        state.total = 7;
        // With no active network the status becomes 1, and the total of 7 is left untouched.
        network(-1);
        assertEquals(1, range.state.status);
        assertEquals(7, state.total);
    }

    // Makes a connected network of this type (-1: none) the active one and tells the callbacks.
    private void network(int type) {
        ShadowConnectivityManager manager = shadowOf(c.getSystemService(ConnectivityManager.class));
        manager.setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(null, type, 0, true, NetworkInfo.State.CONNECTED));
        // Every registered callback is notified, so observers created earlier in the test react.
        // The main looper is then idled so their posted work runs.
        manager.getNetworkCallbacks().forEach(callback -> callback.onAvailable(null));
        idle();
    }

    @Test
    public void finishesASegmentedDownloadOnceEveryRangeIsDone() {
        dispatcher.listeners.add(screen);
        // A ten-byte task with range 1 already marked not complete, so finishing range 0 alone
        // must not finish the download.
        ObjectHolder log = new ObjectHolder(null, new TaskHolder(10));
        log.completeMap.put(1, false);
        new CompleteHolder(log, 0, "0-4");
        idle();
        assertEquals(0, DownloadActivity.STATE);
        new CompleteHolder(log, 1, "5-9");
        idle();
        // Once range 1 ("5-9") completes as well, every range is done and the listening screen
        // receives STATE 1.
        assertEquals(1, DownloadActivity.STATE);
    }
}
