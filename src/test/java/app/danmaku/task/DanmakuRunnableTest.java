/*
 * Robolectric tests for DanmakuController, which turns numeric commands given to post into state
 * changes on the DanmakuHandler that the view holds. The run helper lays out the view, posts a
 * command, then drains the main looper and the handler's own looper, and returns whatever handler
 * the view holds afterwards. Going by the assertions, 4 starts or resumes playback, 1 pauses, 2
 * syncs to the player and 3 stops and drops the handler.
 */
package app.danmaku.task;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import danmaku.DanmakuController;
import master.flame.danmaku.ui.widget.DanmakuView;
import player.PlayerControl;
import render.DanmakuHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DanmakuRunnableTest {

    private final PlayerControl player = new PlayerControl();
    private final DanmakuView view = new DanmakuView(RuntimeEnvironment.getApplication());
    private final DanmakuController controller = new DanmakuController(view, player);

    private DanmakuHandler run(int kind) {
        // Layout happens on every run because a view that was never laid out gets no handler, as
        // nothingUntilViewReadyOrPrepared shows.
        view.layout(0, 0, 100, 100);
        controller.post(kind);
        return idle();
    }

    private DanmakuHandler idle() {
        shadowOf(getMainLooper()).idle();
        DanmakuHandler handler = view.handler;
        // The null check is needed because after a stop command, or before any start, the view
        // holds no handler.
        if (handler != null) shadowOf(handler.getLooper()).idle();
        return handler;
    }

    @Test
    public void startPauseResumeStop() {
        DanmakuHandler handler = run(4);
        assertTrue(handler.prepared);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        run(1);
        assertTrue(handler.paused);
        // Pausing records the elapsed play time, which is 2000 ms after two seconds of main-looper
        // time.
        assertEquals(2000, handler.time);
        run(4);
        // Resuming is delayed: the handler stays paused until two seconds pass on its own looper.
        assertTrue(handler.paused);
        shadowOf(handler.getLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(handler.paused);
        run(3);
        assertNull(view.handler);
    }

    @Test
    public void syncMovesTimerToPlayer() throws Exception {
        DanmakuHandler handler = run(4);
        player.setState(false, 5000);
        run(2);
        // Blocks on a no-op submitted after the sync command, then drains the loopers so the work
        // the sync posted gets applied.
        controller.executor.submit(() -> null).get();
        idle();
        // The timer jumps to the player's 5000 ms position and stays paused, because the player
        // was set to not playing.
        assertEquals(5000, handler.time);
        assertTrue(handler.paused);
    }

    @Test
    public void nothingUntilViewReadyOrPrepared() {
        controller.post(4);
        idle();
        assertNull(view.handler);
        // After view.prepare, a start command gives the view a handler but leaves that handler
        // unprepared.
        view.prepare();
        DanmakuHandler handler = run(4);
        assertFalse(handler.prepared);
    }
}
