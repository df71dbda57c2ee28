/*
 * Exercises MultiTaskHelper, one class whose role is picked by its constructor: a number alone, or
 * an object plus a number, decides what it wraps, and target exposes that object for inspection.
 * Each test builds the helper, drives one role and reads the outcome through Robolectric shadows
 * or the shared calls list. Picture in picture, cache file names, JSON parsing, rule chains,
 * pools, merged media periods, byte reading, menu, fragment and permission callbacks are covered
 * in turn.
 */
package helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.biometric.FingerprintDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.lifecycle.LifecycleOwner;

import com.fongmi.android.tv.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;

import engine.RuleContext;
import media.*;
import merge.*;
import parsing.*;
import source.*;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskHelperTest {

    /**
     * Keeps the last key code it receives, so the effect of a PiP action can be read back. Any
     * positive code is reported as handled.
     */
    public static class Player extends ui.BaseActivity {
        int key;

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return (key = keyCode) > 0;
        }
    }

    public static class Shown extends DialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent, android.os.Bundle state) {
            return new View(inflater.getContext());
        }
    }

    private final App app = App.instance;
    private final List<String> calls = new ArrayList<>();

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Returns a proxy for the interface that logs each call as its method name, suffixed with the
     * first argument when that is an Integer, e.g. onMenuOpened108. Boolean methods answer true
     * and all others null. A method with another primitive return would therefore fail unboxing if
     * called.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            calls.add(m.getName() + (a != null && a[0] instanceof Integer ? a[0] : ""));
            return m.getReturnType() == boolean.class ? true : null;
        }));
    }

    @Test
    public void pipUsesTheClampedRatioAndItsButtonsReachThePlayer() throws Exception {
        Player player = start(Player.class);
        assertNull(new MultiTaskHelper(4).target);
        shadowOf(app.getPackageManager()).setSystemFeature("android.software.picture_in_picture", true);
        MultiTaskHelper pip = new MultiTaskHelper(4);
        pip.updateActions(player, true);
        // A 1920 by 800 source is 2.4:1, yet the built params carry 239/100, so a wider source is
        // held to 2.39:1.
        pip.enterPip(player, 1920, 800, 0);
        assertTrue(player.isInPictureInPictureMode());
        PictureInPictureParams params = ((PictureInPictureParams.Builder) pip.target).build();
        assertEquals(new android.util.Rational(239, 100), params.getAspectRatio());
        assertEquals("暂停", params.getActions().get(1).getTitle());
        // Sending the third action's PendingIntent reaches the player as a media-next key once the
        // main looper runs.
        params.getActions().get(2).getActionIntent().send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, player.key);
    }

    @Test
    public void imageTypesRank() {
        assertEquals(4, MultiTaskHelper.getMimeTypeRank(new FormatInfo("image/avif")));
        assertEquals(1, MultiTaskHelper.getMimeTypeRank(new FormatInfo("image/gif")));
        assertEquals(0, MultiTaskHelper.getMimeTypeRank(new FormatInfo("video/mp4")));
    }

    @Test
    public void animationCacheWritesTempAndFindsTheFinalName() throws IOException {
        MultiTaskHelper cache = new MultiTaskHelper(new cache.CacheContext(app), 0);
        assertNull(cache.findCachedFile("https://h/a"));
        File temp = cache.writeTempCacheFile("https://h/a", new ByteArrayInputStream(new byte[9]), FileExtension.ZIP);
        assertEquals("lottie_cache_httpsha.temp.zip", temp.getName());
        File done = new File(temp.getParent(), "lottie_cache_httpsha.zip");
        assertTrue(temp.renameTo(done));
        assertEquals(done, cache.findCachedFile("https://h/a"));
        assertEquals(55, MultiTaskHelper.buildCacheFileName("b".repeat(300), FileExtension.JSON, true).length());
    }

    @Test
    public void parseReadsOneValueOfTheExpectedClass() throws Exception {
        // Integers come back as Long, fractions and exponents as Double, escapes are decoded, and
        // leading whitespace is skipped.
        Map<?, ?> map = (Map<?, ?>) new MultiTaskHelper(Map.class, 0).parse(" {\"a\": [1, -2.5e1, \"x\\u0041\\n\", true, null], \"b\": {}}");
        assertEquals(Arrays.asList(1L, -25.0, "xA\n", true, null), map.get("a"));
        assertNull(new MultiTaskHelper(Object.class, 0).parse("null"));
        // Rejected in turn: trailing content after a value, a trailing comma, a leading zero and
        // an unterminated string.
        for (String bad : new String[]{"1 2", "[1,]", "01", "\"x"}) {
            assertThrows(bad, json.JsonParseException.class, () -> new MultiTaskHelper(Object.class, 0).parse(bad));
        }
        assertThrows(json.JsonParseException.class, () -> new MultiTaskHelper(String.class, 0).parse("1"));
    }

    @Test
    public void firstRuleThatAppliesEndsTheChain() {
        rule.Rule no = (s, i, in, f, c) -> (c.state.value = "no") == null;
        rule.Rule yes = (s, i, in, f, c) -> (c.state.value = "yes" + i) != null;
        RuleState state = new RuleState();
        state.pending = 3;
        // The null entry is skipped, no runs and declines, and yes applies with index 7. The
        // helper copies the written value to result and clears pending from 3 to 0.
        assertTrue(rules(null, no, yes).applyRules(state, 7, false));
        assertEquals("yes7", state.result);
        assertEquals(0, state.pending);
        // When no rule applies the call returns false, but result still holds the last value a
        // rule wrote.
        assertFalse(rules(no).applyRules(state, 7, false));
        assertEquals("no", state.result);
    }

    private MultiTaskHelper rules(rule.Rule... rules) {
        return new MultiTaskHelper(new tuple.ValuePair(new RuleContext(new registry.RuleSet(rules)), new RuleInput()), 0);
    }

    @Test
    public void poolRecentIndexAndSelectionKeepTheirRules() {
        MultiTaskHelper pooled = new MultiTaskHelper(17);
        pool.PooledItem item = pooled.acquire();
        pooled.release(item);
        assertSame(item, pooled.acquire());
        for (int i = 0; i < 12; i++) pooled.release(new pool.PooledItem());
        // The pool was empty after the reacquire, and of twelve releases only ten are kept, so the
        // free list is capped at ten.
        assertEquals(10, ((ArrayDeque<?>) pooled.target).size());
        MultiTaskHelper recent = new MultiTaskHelper(2);
        common.RecentItem[] items = new common.RecentItem[4];
        for (int i = 0; i < 4; i++) recent.push(items[i] = new common.RecentItem());
        assertArrayEquals(new Object[]{items[3], items[2], items[1]}, (Object[]) recent.target);
        MultiTaskHelper index = new MultiTaskHelper(14);
        timeline.TimedEntry first = new timeline.TimedEntry(5, 9);
        index.addEntry(new timeline.TimedEntry());
        index.addEntry(first);
        index.addEntry(new timeline.TimedEntry(5));
        // The entry built without a time is not indexed, and for time 5 the first entry added wins
        // over the later one.
        assertEquals(Collections.singletonMap(5L, first), index.target);
        MultiTaskHelper checks = new MultiTaskHelper(10);
        checks.onItemChecked(2, true);
        checks.onItemChecked(5, true);
        checks.onItemChecked(5, false);
        // Checking 5 replaced 2, so one item is selected at a time, and unchecking 5 afterwards
        // left it selected.
        assertEquals(Collections.singleton(5), ((selection.SelectionModel) checks.target).selected);
    }

    @Test
    public void mergedPeriodIsPreparedWithItsLastChild() {
        ChildPeriod a = new ChildPeriod(), b = new ChildPeriod();
        MergedPeriod period = new MergedPeriod(recorder(MergedPeriod.Callback.class), a, b);
        TrackGroupItem x = new TrackGroupItem(), y = new TrackGroupItem(), z = new TrackGroupItem();
        b.onPrepared(new TrackGroupList(y, z));
        assertNull(period.trackGroups);
        a.onPrepared(new TrackGroupList(x));
        // Groups are joined in child order, not in report order: a's x comes first, then b's y and
        // z, which ends at index 2.
        assertSame(x, period.trackGroups.get(0));
        assertSame(z, period.trackGroups.get(2));
        a.requestContinueLoading();
        // onPrepared fired exactly once, after the last child, and a child's continue-loading
        // request is forwarded to the callback.
        assertEquals(Arrays.asList("onPrepared", "onContinueLoadingRequested"), calls);
    }

    @Test
    public void byteReaderReadsBigEndianAndEndsWithEndOfFile() throws IOException {
        MultiTaskHelper reader = new MultiTaskHelper(new ByteArrayInputStream(new byte[]{0x12, 0x34, -1, 1, 2, 3, 4}), 0);
        // The bytes 0x12 then 0x34 give 0x1234, so shorts are read high byte first. The -1 byte
        // after them reads as 255 unsigned.
        assertEquals(0x1234, reader.readUnsignedShort());
        assertEquals(255, reader.readUnsignedByte());
        assertEquals(2, reader.skip(2));
        // After skipping 1 and 2, only 3 and 4 remain, so a 4-byte read returns the 2 it got
        // instead of failing. A skip at the end then returns 0.
        assertEquals(2, reader.read(new byte[4], 4));
        assertEquals(0, reader.skip(5));
        assertThrows(imageheader.EndOfFileException.class, () -> reader.read(new byte[1], 1));
        assertThrows(imageheader.EndOfFileException.class, reader::readUnsignedByte);
    }

    @Test
    public void menuCallbacksReachTheWindowCallback() {
        Activity activity = start(Activity.class);
        menu.ActionMenu menu = new menu.ActionMenu(new Toolbar(activity).getMenu());
        // ToolbarBar asks its callback to prepare panel 0. Because the proxy answers true, it then
        // reports the menu opened with 108.
        new MultiTaskHelper(new actionbar.ToolbarBar(new Toolbar(activity), recorder(Window.Callback.class)), 0).onMenuModeChange(menu);
        activity.getWindow().setCallback(recorder(Window.Callback.class));
        MultiTaskHelper delegate = new MultiTaskHelper(new actionbar.AppDelegate(activity.getWindow()), 0);
        // Closing reports onPanelClosed and opening a submenu reports onMenuOpened, both with 108,
        // through the window's own callback. onOpenSubMenu passes on the callback's true.
        delegate.onCloseMenu(menu, true);
        assertTrue(delegate.onOpenSubMenu(menu));
        assertEquals(Arrays.asList("onPreparePanel0", "onMenuOpened108", "onPanelClosed108", "onMenuOpened108"), calls);
    }

    @Test
    public void observersShowHelpTextAndPutTheViewInTheDialog() {
        FingerprintDialogFragment biometric = new FingerprintDialogFragment();
        biometric.helpMessageView = new TextView(app);
        // The number 23 makes it observe help text for the fingerprint dialog. The message shows
        // at once and is cleared after two seconds of looper time.
        new MultiTaskHelper(biometric, 23).onChanged("Try again");
        assertEquals("Try again", biometric.helpMessageView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("", biometric.helpMessageView.getText().toString());
        Activity activity = start(Activity.class);
        Shown fragment = new Shown();
        fragment.showsDialog = false;
        activity.getFragmentManager().beginTransaction().add(fragment, "d").commitNow();
        fragment.showsDialog = true;
        fragment.dialog = new Dialog(activity);
        MultiTaskHelper observer = new MultiTaskHelper(fragment, 0);
        // A non-null owner makes the observer move the fragment's view into the dialog. Doing it
        // again while the view already has a parent throws IllegalStateException.
        observer.onChanged((LifecycleOwner) () -> null);
        assertNotNull(fragment.getView().getParent());
        assertThrows(IllegalStateException.class, () -> observer.onChanged((LifecycleOwner) () -> null));
    }

    @Test
    public void permissionAnswerReachesTheFragmentThatAsked() {
        FragmentManager manager = new FragmentManager();
        Fragment fragment = new Fragment() {
            @Override
            public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
                calls.add(code + Arrays.toString(permissions) + Arrays.toString(results));
            }
        };
        manager.fragmentStore.add(fragment);
        manager.launchedFragments.add(new LaunchedFragmentInfo(fragment.who, 7));
        manager.launchedFragments.add(new LaunchedFragmentInfo("gone", 8));
        MultiTaskHelper callback = new MultiTaskHelper(manager, 0);
        // Each result consumes the oldest pending launch. The first goes to the fragment as code
        // 7, with grants as 0 and denials as -1. The second finds no fragment and is dropped, and
        // the third finds nothing pending. TreeMap fixes the order a, b.
        for (int i = 0; i < 3; i++) callback.onActivityResult(new TreeMap<>(Map.of("a", true, "b", false)));
        assertEquals(Collections.singletonList("7[a, b][0, -1]"), calls);
    }

    @Test
    public void providesTheConnectivityManager() {
        assertTrue(new MultiTaskHelper(app, 0).get() instanceof ConnectivityManager);
    }
}
