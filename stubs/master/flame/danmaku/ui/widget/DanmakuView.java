// Stand-in for the danmaku library's view: only the members this app calls.
// It draws no comments.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.HandlerThread;
import android.view.View;

import render.DanmakuHandler;

public class DanmakuView extends View {

    public DanmakuHandler handler;
    public int resumeTryCount;
    public final Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            DanmakuHandler handler = DanmakuView.this.handler;
            if (handler == null) return;
            if (++resumeTryCount > 4 || isShown()) handler.sendEmptyMessage(3);
            else handler.postDelayed(this, 100L * resumeTryCount);
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public void stop() {
        DanmakuHandler handler = this.handler;
        if (handler == null) return;
        this.handler = null;
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quitSafely();
    }

    /**
     * Takes no parser or config, whereas the library's prepare(parser, context) needs both.
     */
    public void prepare() {
        if (handler != null) return;
        HandlerThread thread = new HandlerThread("danmaku");
        thread.start();
        handler = new DanmakuHandler(thread.getLooper(), this);
    }
}
