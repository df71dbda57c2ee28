/*
 * Ticks once a second on a Timer thread through ClockTask, formatting times with the given pattern
 * in the default locale.
 */
package clock;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import util.ClockTask;
import util.TimeCallback;

public class Clock {

    public final Date date = new Date();
    public final SimpleDateFormat format;
    public final List<TextView> views = new ArrayList<>();
    public TimeCallback callback;
    private Timer timer;

    public Clock(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public void start() {
        // Stopping first means a repeated start never leaves two timers running; a cancelled Timer
        // cannot be reused, so a new one is made each time.
        stop();
        timer = new Timer();
        timer.schedule(new ClockTask(this), 0, 1000);
    }

    public void stop() {
        if (timer != null) timer.cancel();
        // Calling it twice, or before start, has no further effect.
        timer = null;
    }
}
