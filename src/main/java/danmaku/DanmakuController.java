/*
 * Bundles a danmaku view, the player and a single-thread executor. post hands App a
 * DanmakuRunnable for this controller and the given kind. isViewReady is true only once the view
 * exists and has been laid out at least once.
 */
package danmaku;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.danmaku.task.DanmakuRunnable;
import com.fongmi.android.tv.App;
import master.flame.danmaku.ui.widget.DanmakuView;
import player.PlayerControl;

public class DanmakuController {

    public final DanmakuView view;
    public final PlayerControl player;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DanmakuController(DanmakuView view, PlayerControl player) {
        this.view = view;
        this.player = player;
    }

    public boolean isViewReady() {
        return view != null && view.isLaidOut();
    }

    public void post(int kind) {
        App.post(new DanmakuRunnable(this, kind));
    }
}
