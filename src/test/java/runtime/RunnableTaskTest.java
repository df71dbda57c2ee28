/*
 * Drives RunnableTask and nearby Android helpers on Robolectric's paused main looper. Each test
 * starts some work, advances fake time with idle and reads the outcome from views, shadows or the
 * seen list. The test class is itself the emoji loader callback and a player listener, so those
 * callbacks append to seen. Work that posts back from another thread is waited for with await.
 */
package runtime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.activity.*;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.*;
import androidx.recyclerview.widget.RecyclerView;

import app.refresh.Refresher;
import clock.Clock;
import com.fongmi.android.tv.App;
import com.bumptech.glide.FileHelper;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.quickjs.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import common.*;
import compat.CompatActivity;
import emoji.LoaderCallback;
import kotlin.jvm.functions.Function0;
import media.PlayerListener;
import player.PlayerControl;
import recreator.Recreator;
import reset.ResetHandle;
import service.RefCounter;
import tasks.CountDownTask;
import ui.*;
import util.ClockTask;
import widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest implements LoaderCallback, PlayerListener {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    @Override
    public void onPlayerReleased(EventTime eventTime) {
        seen.add(eventTime);
    }

    @Override
    public void onLoaded(EmojiMetadata metadata) {
        seen.add(metadata.metadata.get(0));
    }

    @Override
    public void onFailed(Throwable error) {
        seen.add(error.getMessage());
    }

    /**
     * Runs the main-looper tasks that fall due within ms of fake time; idle(0) runs only what is
     * already due.
     */
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void await(int count) throws Exception {
        // Up to 500 rounds of a 10 ms sleep followed by idle(0), about five seconds in all,
        // stopping once seen holds count entries. A timeout does not fail here; the assertions
        // that follow catch it.
        for (int i = 0; i < 500 && seen.size() < count; i++, idle(0)) Thread.sleep(10);
    }

    private ActivityController<Activity> activity() {
        return Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Writes data to a file under the cache directory, creating parent folders for nested names
     * such as "a/b".
     */
    private File file(String name, byte[] data) throws IOException {
        File file = new File(app.getCacheDir(), name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    @Test
    public void scriptSpiderDestroyReleasesEngine() throws Exception {
        Spider spider = new Spider();
        // With 0, a spider is destroyed, which shuts down its executor; awaitTermination confirms
        // this within five seconds.
        new RunnableTask(spider, 0).run();
        assertTrue(spider.executor.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void backgroundPriorityThenWork() {
        // With 1, the running thread is lowered to background priority 10 before the wrapped
        // Runnable runs, so the Runnable records 10.
        new RunnableTask((Runnable) () -> seen.add(Process.getThreadPriority(Process.myTid())), 1).run();
        assertEquals(List.of(10), seen);
    }

    @Test
    public void resetProcessesOncePerBurst() {
        ResetHandle handle = new ResetHandle();
        handle.request(() -> seen.add(handle.task.pending));
        handle.request(() -> seen.add(2));
        idle(0);
        handle.request(() -> seen.add(3));
        idle(0);
        // Both requests queued before the looper ran are handled in one pass, and pending is
        // already false when the first runs. The request made after idling starts a fresh pass.
        assertEquals(List.of(false, 2, 3), seen);
    }

    @Test
    public void releaseTellsListenersThenDropsThem() {
        EventCollector collector = new EventCollector(new PlayerControl());
        collector.listeners.add(this);
        // Release posts onPlayerReleased with an EventTime to each listener and then clears the
        // list.
        collector.release();
        idle(0);
        assertTrue(seen.get(0) instanceof EventTime);
        assertTrue(collector.listeners.isEmpty());
    }

    @Test
    public void clockTickShowsTimeAndTicks() {
        Clock clock = new Clock("HH:mm");
        TextView view = new TextView(app);
        clock.views.addAll(Arrays.asList(null, view));
        clock.callback = () -> seen.add(1);
        clock.date.setTime(0);
        // The task moves date from 0 to the current time, writes the formatted time to each
        // non-null view and invokes the callback once.
        new ClockTask(clock).run();
        idle(0);
        assertTrue(clock.date.getTime() > 0);
        assertEquals(clock.format.format(clock.date), view.getText().toString());
        assertEquals(1, seen.size());
    }

    @Test
    public void cacheSizeReachesSettingsPage() throws Exception {
        // SettingsPage is a functional interface, so seen::add receives each size text it reports.
        SettingsPage page = seen::add;
        file("a/b", new byte[1000]);
        file("c", new byte[536]);
        // 1000 plus 536 bytes, the nested file included, is 1536 bytes, shown as 1.5 KB. The
        // report arrives asynchronously, hence await.
        page.updateCacheSize();
        await(1);
        com.bumptech.glide.FileHelper.delete(app.getCacheDir());
        // With 5, the size is measured again after the cache was emptied and reported as 0 KB.
        new RunnableTask(page, 5).run();
        idle(0);
        assertEquals(List.of("1.5 KB", "0 KB"), seen);
    }

    public static class MenuActivity extends CompatActivity {
        int invalidated;

        @Override
        public void invalidateOptionsMenu() {
            invalidated++;
        }
    }

    @Test
    public void refreshSteps() {
        new RunnableTask((Refresher) () -> seen.add(6), 6).run();
        RecyclerView list = new RecyclerView(app);
        list.layout(0, 0, 1, 1);
        new ListPage(new PageBinding(list, null)).relayout();
        TextView label = new TextView(app);
        new UpdatePage(new PageBinding(label, null)).showStatus("");
        MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
        activity.invalidateMenu();
        // Three seconds of looper time let every delayed step run before the checks. relayout
        // requested a new layout, an empty status left the label showing the text compared below,
        // and invalidateMenu reached invalidateOptionsMenu once.
        idle(3000);
        assertEquals(List.of(6), seen);
        assertTrue(list.isLayoutRequested());
        assertEquals("\u68c0\u6d4b\u66f4\u65b0", label.getText().toString());
        assertEquals(1, activity.invalidated);
    }

    @Test
    public void seekViewFollowsPlayerWhilePlaying() {
        PlayerControl player = new PlayerControl();
        player.duration = 120_000;
        player.setState(true, 61_000);
        CustomSeekView view = new CustomSeekView(app, player);
        view.updateProgress();
        idle(1000);
        // The label is position over duration in mm:ss; one second after playing from 61 s it
        // reads 62 s.
        assertEquals("01:02 / 02:00", view.time.getText().toString());
        player.setState(false, 5000);
        idle(2000);
        // Paused at 5000 ms, the bar counts whole seconds and shows 5.
        assertEquals(5, view.bar.getProgress());
    }

    @Test
    public void floatingViewShowsOnceInUndimmedPopupWithActivity() {
        FloatingView view = new FloatingView(app);
        FloatingHost host = new FloatingHost(view);
        new FrameLayout(app).addView(view);
        host.show();
        idle(0);
        // With no activity running, show makes no popup.
        assertNull(view.popup);
        activity();
        view.hideLater(1000);
        host.show();
        host.show();
        // The hide scheduled for 1 s does not leave the view hidden after the later shows. The two
        // shows open a single dialog with no dimming.
        idle(2000);
        assertEquals(0f, view.popup.dialog.getWindow().getAttributes().dimAmount, 0f);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void countDownCompletesAtZeroOnceAndFailsBelow() {
        CountDownTask task = new CountDownTask(2, seen::add);
        task.partDone();
        idle(0);
        assertTrue(seen.isEmpty());
        task.partDone();
        task.partDone();
        new CountDownTask(0, seen::add).partDone();
        idle(0);
        // The second partDone reached zero and reported null; a count pushed below zero, or
        // starting at zero, reports IllegalStateException.
        assertNull(seen.get(0));
        assertTrue(seen.get(1) instanceof IllegalStateException);
    }

    @Test
    public void recreateRebuildsActivityUnlessFinishing() {
        ActivityController<Activity> controller = activity();
        Activity first = controller.get();
        Recreator.recreate(first);
        idle(0);
        Activity second = controller.get();
        assertNotSame(first, second);
        second.finish();
        Recreator.recreate(second);
        idle(0);
        // A finishing activity is not recreated, so the controller still holds it.
        assertSame(second, controller.get());
    }

    @Test
    public void openFileStartsViewer() throws IOException {
        File file = new File(app.getFilesDir(), "a.txt");
        FileHelper.write(file, "text".getBytes());
        new FileTask(new FileEntry(file)).open();
        idle(0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The viewer intent carries a content URI and the type of the .txt file, and reading it
        // through the resolver returns the file's bytes.
        assertEquals("content text/plain", intent.getData().getScheme() + " " + intent.getType());
        try (InputStream in = app.getContentResolver().openInputStream(intent.getData())) {
            assertEquals("text", new String(in.readAllBytes()));
        }
    }

    @Test
    public void tipsRotateOnceThereAreTen() {
        TextView text = new TextView(app);
        List<String> tips = new ArrayList<>(Collections.nCopies(9, "a"));
        new TipHolder(new PageBinding(null, text), tips).start();
        idle(0);
        // Nine tips are too few, so nothing is shown. With 19 tips, ten seconds of looper time
        // show one.
        assertEquals("", text.getText().toString());
        tips.addAll(Collections.nCopies(2, "a"));
        tips.addAll(Collections.nCopies(8, "b"));
        idle(10_000);
        assertEquals("a", text.getText().toString());
    }

    @Test
    public void lastReleaseStopsOwnerWhenIdle() {
        RefCounter counter = new RefCounter(() -> seen.add(0));
        counter.acquire();
        counter.acquire();
        counter.release(500);
        idle(500);
        // One acquire is still held, so the delayed stop does nothing.
        assertTrue(seen.isEmpty());
        counter.release(500);
        idle(500);
        assertEquals(0, counter.count);
        // The last release drops count to 0, and after its 500 ms delay the owner is stopped once.
        assertEquals(1, seen.size());
    }

    @Test
    public void bootLiveOpensLiveTv() {
        new RunnableTask(null, 17).run();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("boot_live", true));
        // With 17, the boot_live preference is turned off and the live activity is started.
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("LiveActivity"));
    }

    @Test
    public void functionRunsAndHistorySaves() {
        new RunnableTask((Function0<Object>) () -> seen.add(20)).run();
        new RunnableTask(List.of(new History("k", "a", 1), new History("k", "b", 2), new History("j", "c", 3)), 27).run();
        HistoryActivity history = Robolectric.setupActivity(HistoryActivity.class);
        idle(0);
        // A later history with the same key replaces the earlier one, so k keeps b and the page
        // lists b then c.
        assertEquals("[b, c]", history.history.items.toString());
        assertEquals(View.GONE, history.adapterHolder.holder.getChildAt(1).getVisibility());
        ViewGroup rows = (ViewGroup) history.adapterHolder.holder.getChildAt(0);
        assertEquals(2, rows.getChildCount());
        assertEquals("b", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("c", ((TextView) rows.getChildAt(1)).getText().toString());
        assertEquals(List.of(20), seen);
    }

    @Test
    public void carouselRelaysOutOnNewWidth() {
        RecyclerView list = new RecyclerView(app);
        new CarouselLayoutManager(list);
        list.layout(0, 0, 200, 10);
        idle(0);
        // A width change through layout makes the carousel request a new layout.
        assertTrue(list.isLayoutRequested());
    }

    @Test
    public void sideSheetSettlesToState() {
        Activity activity = activity().get();
        View sheet = new View(activity);
        activity.setContentView(sheet);
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.settle(sheet, 300, 3);
        // settle moves the sheet toward left 300 and reports state 2 until it arrives, then the
        // target state 3.
        assertEquals(2, behavior.state);
        idle(1000);
        assertEquals(300, sheet.getLeft());
        assertEquals(3, behavior.state);
    }

    @Test
    public void fullyDrawnReportedOnceAfterLastReporter() {
        FullyDrawnReporter reporter = new FullyDrawnReporter(() -> seen.add(23));
        reporter.addReporter();
        reporter.removeReporter();
        new ReportFullyDrawnExecutor().execute(() -> seen.add(22));
        idle(0);
        // The fully-drawn callback, fired by removing the last reporter, is recorded before the
        // executor's task once the looper runs.
        assertEquals(List.of(23, 22), seen);
    }

    @Test
    public void emojiFontLoadsOrFails() throws Exception {
        File font = file("e.ttf", new byte[]{0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 'm', 'e', 't', 'a', 0, 0, 0, 0, 0, 0, 0, 28, 0, 0, 0, 4, 7, 0, 0, 0});
        new FontRequestMetadataLoader(app, Uri.fromFile(font)).load(this);
        await(1);
        new FontRequestMetadataLoader(app, Uri.fromFile(new File("x"))).load(this);
        await(2);
        // The first load reports the metadata value 7; the missing file fails with the fetch
        // message.
        assertEquals(List.of((byte) 7, "fetchFonts result is not OK. (1)"), seen);
    }

    @Test
    public void fragmentViewTakesSavedStateOnce() {
        Fragment fragment = new Fragment();
        Bundle state = new Bundle();
        fragment.onViewStateRestored(state);
        // Restoring hands the bundle to the view lifecycle owner's saved-state controller and
        // clears savedViewRegistryState, so the bundle is used once.
        assertSame(state, fragment.viewLifecycleOwner.savedStateRegistryController.restored);
        assertNull(fragment.savedViewRegistryState);
    }

    @Test
    public void processPausesAndStopsLate() {
        LifecycleRegistry registry = new ProcessLifecycleOwner(app).registry;
        ActivityController<Activity> controller = activity().pause().resume();
        idle(700);
        // A pause followed at once by a resume dispatches nothing more, so after 700 ms the last
        // event is still ON_RESUME.
        assertEquals(Lifecycle.Event.ON_RESUME, registry.last);
        controller.pause().stop();
        // The stop is not reported at once; ON_STOP arrives only after the delay.
        assertEquals(Lifecycle.Event.ON_RESUME, registry.last);
        idle(700);
        assertEquals(Lifecycle.Event.ON_STOP, registry.last);
    }

    @Test
    public void clockFacePlacesChildrenOnCircle() {
        ViewGroup face = new com.google.android.material.timepicker.RadialViewGroup(app);
        face.layout(0, 0, 200, 200);
        face.addView(new View(app));
        face.addView(new View(app));
        idle(0);
        // On a 200 by 200 face the children sit 100 from the center: the first at the top and the
        // second opposite it at the bottom.
        assertEquals(-100f, face.getChildAt(0).getTranslationY(), 0.01f);
        assertEquals(100f, face.getChildAt(1).getTranslationY(), 0.01f);
    }
}
