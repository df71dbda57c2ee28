// Stand-in for the danmaku library's view: only the members this app calls.
// It draws no comments.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.HandlerThread;
import android.view.View;

import render.DanmakuHandler;

public class DanmakuView extends View {

    public DanmakuHandler oOo0oO0o0O0O0Oo0;
    public int OoOoOo0o0OoO0oOo;
    public final Runnable OoOo0OoO0OoO0oO0 = new Runnable() {
        @Override
        public void run() {
            DanmakuHandler handler = oOo0oO0o0O0O0Oo0;
            if (handler == null) return;
            if (++OoOoOo0o0OoO0oOo > 4 || isShown()) handler.sendEmptyMessage(3);
            else handler.postDelayed(this, 100L * OoOoOo0o0OoO0oOo);
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public void OoOoOo0O0o0oO0o0() {
        DanmakuHandler handler = oOo0oO0o0O0O0Oo0;
        if (handler == null) return;
        oOo0oO0o0O0O0Oo0 = null;
        handler.removeCallbacksAndMessages(null);
        handler.getLooper().quitSafely();
    }

    public void oOoO0o0oOo0oO0Oo() {
        if (oOo0oO0o0O0O0Oo0 != null) return;
        HandlerThread thread = new HandlerThread("danmaku");
        thread.start();
        oOo0oO0o0O0O0Oo0 = new DanmakuHandler(thread.getLooper(), this);
    }
}
