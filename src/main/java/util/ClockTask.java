/*
 * Bridges a Timer to App: each run fires on the timer's thread and only posts RunnableTask(this,
 * 4) for App to run.
 */
package util;

import com.fongmi.android.tv.App;

import java.util.TimerTask;

import clock.Clock;
import runtime.RunnableTask;

public class ClockTask extends TimerTask {

    public final Clock clock;

    public ClockTask(Clock clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        App.post(new RunnableTask(this, 4));
    }
}
