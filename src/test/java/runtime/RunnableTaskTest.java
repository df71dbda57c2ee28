package runtime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OoOo0oO0o0o0oOo0;
import androidx.activity.oOoO0OoO0oOo0oOo_2;
import androidx.emoji2.text.OoOoO0o0oO0O0O0O_2;
import androidx.fragment.app.oOoOoO0Oo0oO0o0O_2;
import androidx.lifecycle.oOoO0oO0oOo0o0o0_2;
import androidx.lifecycle.oOoOoOo0oO0oO0o0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.refresh.Refresher;
import clock.Clock;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.History;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.fongmi.quickjs.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.timepicker.oOoO0o0oOo0oO0Oo;
import common.EventCollector;
import common.EventTime;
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
import widget.FloatingHost;
import widget.FloatingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void destroyingScriptSpiderReleasesEngine() throws Exception {
        Spider spider = new Spider();
        new RunnableTask(spider, 0).run();
        assertTrue(spider.executor.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void backgroundPriorityThenWork() {
        new RunnableTask((Runnable) () -> seen.add(Process.getThreadPriority(Process.myTid())), 1).run();
        assertEquals(Arrays.asList(10), seen);
    }

    @Test
    public void resetProcessesOncePerBurst() {
        ResetHandle handle = new ResetHandle();
        handle.request(() -> seen.add(handle.task.pending));
        handle.request(() -> seen.add(2));
        idle(0);
        handle.request(() -> seen.add(3));
        idle(0);
        assertEquals(Arrays.asList(false, 2, 3), seen);
    }

    @Test
    public void releaseTellsListenersThenDropsThem() {
        EventCollector collector = new EventCollector(new PlayerControl());
        collector.listeners.add(new PlayerListener() {
            @Override
            public void onPlayerReleased(EventTime eventTime) {
                seen.add(eventTime);
            }
        });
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
        new ClockTask(clock).run();
        idle(0);
        assertEquals(clock.format.format(new Date()), view.getText().toString());
        assertEquals(1, seen.size());
    }

    private String cacheSize(int... sizes) throws Exception {
        com.bumptech.glide.oOoO0o0oOo0oO0Oo.oOoOoO0oOo0oO0O0(app.getCacheDir());
        File dir = new File(app.getCacheDir(), "a");
        dir.mkdirs();
        for (int size : sizes) try (FileOutputStream out = new FileOutputStream(new File(dir, "f" + size))) {
            out.write(new byte[size]);
        }
        SettingsPage page = seen::add;
        page.updateCacheSize();
        for (int i = 0; i < 500 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        return (String) seen.remove(0);
    }

    @Test
    public void cacheSizeReachesSettingsPage() throws Exception {
        assertEquals("1.5 KB", cacheSize(1000, 536));
        assertEquals("0 KB", cacheSize());
        assertEquals("500 bytes", cacheSize(500));
        assertEquals("3 MB", cacheSize(3 << 20));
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
        list.layout(0, 0, 10, 10);
        new ListPage(new PageBinding(list, null)).relayout();
        TextView label = new TextView(app);
        new UpdatePage(new PageBinding(label, null)).showStatus("ok");
        MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
        activity.invalidateMenu();
        activity.invalidateMenu();
        idle(0);
        assertEquals("ok", label.getText().toString());
        idle(3000);
        assertEquals(Arrays.asList(6), seen);
        assertTrue(list.isLayoutRequested());
        assertEquals("\u68c0\u6d4b\u66f4\u65b0", label.getText().toString());
        assertEquals(1, activity.invalidated);
    }

    @Test
    public void seekViewFollowsPlayingPlayer() {
        PlayerControl player = new PlayerControl();
        player.duration = 120_000;
        player.setState(true, 61_000);
        CustomSeekView view = new CustomSeekView(app, player);
        view.updateProgress();
        idle(1000);
        assertEquals("01:02 / 02:00", view.time.getText().toString());
        assertEquals(62, view.bar.getProgress());
        player.setState(false, 5000);
        idle(1000);
        idle(1000);
        assertEquals(5, view.bar.getProgress());
        player.setState(false, 9000);
        idle(1000);
        assertEquals(5, view.bar.getProgress());
    }

    private FloatingView floating() {
        FloatingView view = new FloatingView(app);
        new FrameLayout(app).addView(view);
        view.hideLater(1000);
        FloatingHost host = new FloatingHost(view);
        host.show();
        host.show();
        idle(2000);
        return view;
    }

    @Test
    public void floatingViewShowsOnceInUndimmedPopup() {
        Robolectric.setupActivity(Activity.class);
        FloatingView view = floating();
        Dialog dialog = view.popup.dialog;
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertEquals(0f, dialog.getWindow().getAttributes().dimAmount, 0f);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void floatingViewWaitsForActivity() {
        FloatingView view = floating();
        assertNull(view.popup);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void countDownCompletesAtZeroOnce() {
        CountDownTask task = new CountDownTask(2, seen::add);
        task.partDone();
        idle(0);
        assertTrue(seen.isEmpty());
        task.partDone();
        task.partDone();
        idle(0);
        assertEquals(Arrays.asList((Object) null), seen);
    }

    @Test
    public void countDownBelowZeroFails() {
        new CountDownTask(0, seen::add).partDone();
        idle(0);
        assertTrue(seen.get(0) instanceof IllegalStateException);
    }

    @Test
    public void recreateRebuildsActivityUnlessFinishing() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        Recreator.recreate(first);
        idle(0);
        Activity second = controller.get();
        assertNotSame(first, second);
        second.finish();
        Recreator.recreate(second);
        idle(0);
        assertSame(second, controller.get());
    }

    @Test
    public void openFileStartsViewer() {
        File file = new File(app.getCacheDir(), "a.txt");
        new FileTask(new FileEntry(file)).open();
        idle(0);
        assertEquals(Uri.fromFile(file), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void tipsRotateOnceThereAreTen() {
        TextView text = new TextView(app);
        List<String> tips = new ArrayList<>();
        for (int i = 0; i < 9; i++) tips.add("t" + i);
        new TipHolder(new PageBinding(null, text), tips).start();
        idle(0);
        assertEquals("", text.getText().toString());
        for (int i = 9; i < 20; i++) tips.add("t" + i);
        idle(10_000);
        assertTrue(tips.subList(0, 11).contains(text.getText().toString()));
    }

    @Test
    public void lastReleaseStopsOwnerWhenIdle() {
        RefCounter counter = new RefCounter(() -> seen.add(0));
        counter.acquire();
        counter.acquire();
        counter.release(500);
        idle(500);
        assertEquals(1, counter.count);
        counter.release(500);
        idle(500);
        assertEquals(0, counter.count);
        assertEquals(1, seen.size());
    }

    @Test
    public void bootLiveOpensLiveTvOnce() {
        new RunnableTask(null, 17).run();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("boot_live", true));
        assertEquals(LiveActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void functionRunsAndHistorySaves() {
        new RunnableTask((Function0<Object>) () -> seen.add(20)).run();
        new RunnableTask(Arrays.asList(new History("k", "a", 1), new History("k", "b", 2)), 27).run();
        try (Cursor cursor = app.openOrCreateDatabase("history.db", 0, null).rawQuery("SELECT name, position FROM history", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("b", cursor.getString(0));
            assertEquals(1, cursor.getCount());
        }
        assertEquals(Arrays.asList(20), seen);
    }

    @Test
    public void carouselRelaysOutOnNewWidth() {
        RecyclerView list = new RecyclerView(app);
        new CarouselLayoutManager(list);
        list.layout(0, 0, 100, 10);
        idle(0);
        list.layout(0, 0, 200, 10);
        assertFalse(list.isLayoutRequested());
        idle(0);
        assertTrue(list.isLayoutRequested());
    }

    @Test
    public void sideSheetSettlesToState() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View sheet = new View(activity);
        activity.setContentView(sheet);
        idle(0);
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.settle(sheet, 300, 3);
        assertEquals(2, behavior.OoOoO0O0o0oOoO0O);
        idle(1000);
        assertEquals(300, sheet.getLeft());
        assertEquals(3, behavior.OoOoO0O0o0oOoO0O);
    }

    @Test
    public void fullyDrawnReportedOnceAfterLastReporter() {
        oOoO0OoO0oOo0oOo_2 reporter = new oOoO0OoO0oOo0oOo_2(() -> seen.add(23));
        reporter.addReporter();
        reporter.addReporter();
        reporter.removeReporter();
        idle(0);
        assertTrue(seen.isEmpty());
        reporter.removeReporter();
        idle(0);
        reporter.addReporter();
        reporter.removeReporter();
        new OoOo0oO0o0o0oOo0().execute(() -> seen.add(22));
        idle(0);
        assertEquals(Arrays.asList(23, 22), seen);
    }

    @Test
    public void emojiFontLoadsOrFails() throws Exception {
        File file = new File(app.getCacheDir(), "emoji.ttf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 'm', 'e', 't', 'a', 0, 0, 0, 0, 0, 0, 0, 28, 0, 0, 0, 4, 1, 2, 3, 4});
        }
        LoaderCallback callback = new LoaderCallback() {
            @Override
            public void onLoaded(EmojiMetadata metadata) {
                seen.add(metadata);
            }

            @Override
            public void onFailed(Throwable error) {
                seen.add(error.getMessage());
            }
        };
        OoOoO0o0oO0O0O0O_2 loader = new OoOoO0o0oO0O0O0O_2(app, Uri.fromFile(file));
        loader.load(callback);
        new OoOoO0o0oO0O0O0O_2(app, Uri.fromFile(new File(file + "x"))).load(callback);
        for (int i = 0; i < 500 && seen.size() < 2; i++) Thread.sleep(10);
        assertTrue(seen.contains("fetchFonts result is not OK. (1)"));
        seen.remove("fetchFonts result is not OK. (1)");
        assertEquals(1, ((EmojiMetadata) seen.get(0)).metadata.get(0));
        assertNull(loader.OoOoO0O0o0oOoO0O);
    }

    public static class ViewFragment extends oOoOoO0Oo0oO0o0O_2 {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(getActivity());
        }

        @Override
        public void onSaveInstanceState(Bundle state) {
            state.putInt("k", 1);
        }
    }

    @Test
    public void fragmentViewTakesSavedStateOnce() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.get().getFragmentManager().beginTransaction().add(android.R.id.content, new ViewFragment(), "f").commitNow();
        controller.recreate();
        idle(0);
        ViewFragment fragment = (ViewFragment) controller.get().getFragmentManager().findFragmentByTag("f");
        assertEquals(1, fragment.OoO0oOo0Oo0oOo0o.oOoOoOo0oO0oO0o0.restored.getInt("k"));
        assertNull(fragment.oOoO0OoO0oOo0oOo);
    }

    @Test
    public void processPausesAndStopsLate() {
        oOoO0oO0oOo0o0o0_2 owner = new oOoO0oO0oOo0o0o0_2(app);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().resume();
        idle(700);
        assertEquals(oOoOoOo0oO0oO0o0_2.ON_RESUME, owner.oOoOoOo0oO0oO0o0.last);
        controller.pause().stop();
        assertEquals(oOoOoOo0oO0oO0o0_2.ON_RESUME, owner.oOoOoOo0oO0oO0o0.last);
        idle(700);
        assertEquals(oOoOoOo0oO0oO0o0_2.ON_STOP, owner.oOoOoOo0oO0oO0o0.last);
    }

    @Test
    public void clockFacePlacesChildrenOnCircle() {
        oOoO0o0oOo0oO0Oo face = new oOoO0o0oOo0oO0Oo(app);
        face.layout(0, 0, 200, 200);
        View top = new View(app);
        View bottom = new View(app);
        face.addView(top);
        face.addView(bottom);
        idle(0);
        assertEquals(-100f, top.getTranslationY(), 0.01f);
        assertEquals(100f, bottom.getTranslationY(), 0.01f);
    }
}
