/*
 * Checks the static helpers of MediaUtils, one area per test: stored settings and their limits,
 * blocking database calls, int conversions, GCM field math, cue output, style merging, path
 * parsing, tinting, view state, logging, script, shell and cast launching. Tests share the default
 * Locale and stored preferences, so settings restores the US locale when it ends.
 */
package media.util;

import static media.util.MediaUtils.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.database.sqlite.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.View;

import action.CastAction;
import cast.CastActivity;
import cast.CastLauncher;
import database.AppDatabase;
import graphics.PathNode;
import kotlin.jvm.functions.Function1;
import runtime.ClassInfo;
import subtitle.*;
import ttml.TextStyle;

import com.bumptech.glide.Prefs;

import java.util.*;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settings() {
        assertEquals("0 1 2 1 1.0 3.0 true", getLanguage() + " " + getExoBuffer() + " " + getPlayerType() + " "
                + getDecodeMode(0) + " " + getDanmakuSize() + " " + getPressSpeed() + " " + isHomeNameDisplayed());
        Object[] stored = {20, "exo_buffer", 5, "player", 0.1f, "danmu_size", 9f, "press_speed"};
        for (int i = 0; i < stored.length; i += 2) Prefs.put(stored[i], (String) stored[i + 1]);
        // Stored values are clamped into range. A buffer of 20 gives 15, player 5 gives 2, danmaku
        // size 0.1 gives 0.6 and press speed 9 gives 5.0.
        assertEquals("15 2 0.6 5.0", getExoBuffer() + " " + getPlayerType() + " " + getDanmakuSize() + " " + getPressSpeed());
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        // With no stored language the index follows the default locale; a stored 0 wins over a
        // Chinese locale.
        assertEquals(1, getLanguage());
        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        assertEquals(2, getLanguage());
        Prefs.put(0, "language");
        assertEquals(0, getLanguage());
        Locale.setDefault(Locale.US);
    }

    @Test
    public void blockingQuery() throws Exception {
        AppDatabase db = new AppDatabase(app, "t.db");
        Function1 insert = c -> {
            ((SQLiteDatabase) c).execSQL("INSERT INTO t VALUES (1)");
            return DatabaseUtils.queryNumEntries((SQLiteDatabase) c, "t");
        };
        // On the main thread performBlocking throws IllegalStateException, so the remaining calls
        // run on a worker.
        assertThrows(IllegalStateException.class, () -> performBlocking(db, false, false, insert));
        // The lambda returns a value, so it is a Callable. get() then rethrows any failed
        // assertion from the worker as ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> {
            db.connection(false).execSQL("CREATE TABLE t (a)");
            assertEquals(1L, performBlocking(db, false, true, insert));
            // the failing block's insert is rolled back
            assertThrows(ArithmeticException.class, () -> performBlocking(db, false, true, c -> (long) insert.invoke(c) / 0));
            // The first flag picks a read-only connection, so the insert fails with
            // SQLiteException.
            assertThrows(SQLiteException.class, () -> performBlocking(db, true, false, insert));
            // The count is still 1, so neither the failing block nor the read-only attempt left a
            // row.
            assertEquals(1L, performBlocking(db, true, true, c -> DatabaseUtils.queryNumEntries((SQLiteDatabase) c, "t")));
            // Once suspendingTransactionId is set, blocking access throws even off the main
            // thread.
            db.suspendingTransactionId.set(7);
            return assertThrows(IllegalStateException.class, () -> performBlocking(db, false, false, insert));
        }).get();
    }

    @Test
    public void numberHelpers() {
        List list = intsAsList(4, 5, 6);
        list.set(0, 9);
        assertArrayEquals(new int[] {9, 5, 6}, toIntArray(list));
        assertArrayEquals(new int[] {1, 2}, toIntArray(Arrays.asList(1L, 2.9)));
        // -3,000,000,000 is below the int range, so it saturates to MIN_VALUE, while checkedCast
        // throws with the value in its message.
        assertEquals(Integer.MIN_VALUE, saturatedCast(-3_000_000_000L));
        assertEquals("Out of range: 3000000000",
                assertThrows(IllegalArgumentException.class, () -> checkedCast(3_000_000_000L)).getMessage());
        assertEquals(Integer.valueOf(-2147483648), parseIntOrNull("-2147483648"));
        // These return null rather than throwing: empty, a lone sign, trailing letters, MAX_VALUE
        // plus one, and a value too long even for a long.
        for (String bad : new String[] {"", "-", "1a", "2147483648", "99999999999999999999"}) assertNull(bad, parseIntOrNull(bad));
    }

    @Test
    public void ghash() {
        // AES-GCM, zero key and IV, one zero block: H and the cipher text in, GHASH out (from javax.crypto)
        long[] h = {0x66e94bd4ef8a2c3bL, 0x884cfa59ca342b2eL}, x = {0x0388dace60b6a392L, 0xf328c2b971b2fe78L};
        // GHASH folds each block as X = (X xor block)·H. x starts as the single cipher block, so
        // this multiply gives C·H in place.
        gfMultiply(x, h);
        x[1] ^= 128; // length block: 128 bits of cipher text
        gfMultiply(x, h);
        assertArrayEquals(new long[] {0xf38cbb1ad69223dcL, 0xc3457ae5b6b0f885L}, x);
        byte[] target = new byte[16], source = new byte[20];
        source[4] = 3;
        source[19] = 5;
        // Xors the 16 source bytes from offset 4 into target, so source[4] lands in target[0] and
        // source[19] in target[15]. Xoring the same bytes again below cancels them to zero.
        xorBlockAt(target, source, 4);
        assertEquals("3 5", target[0] + " " + target[15]);
        xorBlock(target, Arrays.copyOfRange(source, 4, 20));
        assertArrayEquals(new byte[16], target);
    }

    private static String spans(CueTimeline subtitle, long startUs, boolean all) {
        CueList list = new CueList();
        outputCues(subtitle, new CueOutputOptions(startUs, all), list);
        String s = "";
        for (TimedCues c : list) s += c.startTimeUs + "+" + c.durationUs + c.cues;
        return s;
    }

    @Test
    public void cueSpans() {
        CueTimeline subtitle = new CueTimeline(Arrays.asList("a", "b"), new long[] {1, 3, 2, 5});
        // The times pair up per cue, a from 1 to 3 and b from 2 to 5. From a start before all cues
        // the output splits at every boundary: a alone, then both, then b alone.
        assertEquals("1+1[a]2+1[a, b]3+2[b]", spans(subtitle, Long.MIN_VALUE + 1, false));
        // With the second flag set and start 4, output begins with the piece holding 4, cut to 4
        // to 5. It then runs from the earliest piece, and the last b piece is cut to end at 4.
        assertEquals("4+1[b]1+1[a]2+1[a, b]3+1[b]", spans(subtitle, 4, true));
    }

    @Test
    public void styleChain() {
        TextStyle a = new TextStyle(), b = new TextStyle(), inline = new TextStyle();
        a.color = 1;
        b.color = 2;
        b.fontFamily = "serif";
        inline.color = 3;
        Map map = Map.of("a", a, "b", b);
        assertSame(a, resolveStyle(null, new String[] {"a"}, map));
        // x names no style and is skipped. a's color is kept over b's, and b supplies serif only
        // because a left the font unset.
        TextStyle merged = resolveStyle(null, new String[] {"x", "a", "b"}, map);
        // Given an inline style, that object itself is returned, keeping its color 3 and gaining
        // b's serif.
        assertSame(inline, resolveStyle(inline, new String[] {"b"}, map));
        assertEquals("serif 1 serif 3", merged.fontFamily + " " + merged.color + " " + inline.fontFamily + " " + inline.color);
    }

    private static String bounds(String data) {
        RectF r = new RectF();
        createPathFromPathData(data).computeBounds(r, true);
        return Math.round(r.left) + " " + Math.round(r.top) + " " + Math.round(r.right) + " " + Math.round(r.bottom);
    }

    @Test
    public void pathData() {
        assertEquals("0 0 10 10", bounds("M0 0L10 0l0 10z"));
        // A radius-5 arc from (0,0) to (10,0) with sweep flag 1 bulges up to y = -5.
        assertEquals("0 -5 10 0", bounds("M0 0A5 5 0 0 1 10 0"));
        // Numbers may be split by a minus sign, a comma or a second decimal point alone, so
        // "4.5.5e-1" reads as 4.5 and 0.05.
        PathNode[] nodes = parsePathData("M10-5L3,4.5.5e-1z");
        assertArrayEquals(new float[] {3, 4.5f, 0.05f}, nodes[1].params, 0);
        assertTrue(canMorph(nodes, copyPathSegments(nodes)));
        assertFalse(canMorph(nodes, parsePathData("M1 1L2 2z")));
        assertEquals("error in parsing \"M1e\"", assertThrows(RuntimeException.class, () -> parsePathData("M1e")).getMessage());
        // A line with one coordinate still parses, but building the path fails with the whole data
        // in the message.
        assertEquals("Error in parsing M0 0L5", assertThrows(RuntimeException.class, () -> bounds("M0 0L5")).getMessage());
    }

    @Test
    public void tint() {
        StringBuilder seen = new StringBuilder();
        Drawable d = new ColorDrawable(Color.RED) {
            @Override
            public void setTintList(ColorStateList t) {
                seen.append(t == null ? "none " : t.getDefaultColor() + " ");
            }

            @Override
            public void setTintMode(PorterDuff.Mode m) {
                seen.append(m);
            }
        };
        applyTint(d, 5);
        applyTint(d, 0);
        // Tint 5 is set, a color of 0 clears the list, and here only the mode reaches the
        // drawable: seen gains MULTIPLY but no color.
        prepareTintedDrawable(d, ColorStateList.valueOf(1), PorterDuff.Mode.MULTIPLY);
        assertEquals("5 none MULTIPLY", seen.toString());
        assertEquals(Color.RED, getColorStateList(d).getDefaultColor());
    }

    @Test
    public void viewStates() {
        View view = new View(app);
        // Visible and opaque gives 2 and alpha 0 gives 4. GONE gives 3 even while alpha is still
        // 0.
        assertEquals(2, getViewState(view));
        view.setAlpha(0);
        assertEquals(4, getViewState(view));
        view.setVisibility(View.GONE);
        assertEquals(3, getViewState(view));
    }

    @Test
    public void logging() {
        Exception error = new Exception();
        logWarning("%d%% done", 5);
        // The dot in the tag becomes an underscore, and a trailing Throwable argument is logged as
        // the throwable.
        logError("cr.media", "failed %s", "x", error);
        // With no arguments the message is logged unformatted, so the lone % does not break it.
        logError("cr_net", "100%");
        assertEquals("5% done", ShadowLog.getLogsForTag("cr_net_auth").get(0).msg);
        assertSame(error, ShadowLog.getLogsForTag("cr_media").get(0).throwable);
        assertEquals("100%", ShadowLog.getLogsForTag("cr_net").get(0).msg);
    }

    @Test
    public void script() {
        assertEquals("12", callScriptFunction("function add(a, b) { return a + b; }", "add", "1", "2"));
        assertThrows(ClassCastException.class, () -> callScriptFunction("var x = 1;", "x"));
    }

    @Test
    public void shell() {
        assertEquals("1\n2\n3", execShell("seq 1 3"));
        assertEquals("Shell command 'seq 1 3' with exit code '0'", ShadowLog.getLogsForTag("oOoOo0O0Oo0o0OoO").get(0).msg);
        // A command that cannot run yields an empty string instead of throwing.
        assertEquals("", execShell("no-such-command-here"));
    }

    @Test
    public void castScreen() {
        startCast(new CastLauncher(app), a -> {
            ((CastAction) a).title = "Film";
            return null;
        });
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        // The flags are exactly FLAG_ACTIVITY_NEW_TASK, which a start from the application context
        // requires.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals(CastActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertEquals("Film", Robolectric.buildActivity(CastActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void kotlinHelpers() {
        assertEquals("Value cannot be cast to java.lang.String",
                assertThrows(ClassCastException.class, () -> checkCast(new ClassInfo(String.class), 5)).getMessage());
        assertEquals(Arrays.asList(Thread.State.values()), enumEntries(Thread.State.values()));
    }
}
