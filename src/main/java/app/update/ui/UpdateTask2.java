/*
 * A timed task that only passes its clock to TimedTask.
 */
package app.update.ui;

import timing.TaskClock;
import timing.TimedTask;

public final class UpdateTask2 extends TimedTask {

    public UpdateTask2(TaskClock clock) {
        super(clock);
    }
}
