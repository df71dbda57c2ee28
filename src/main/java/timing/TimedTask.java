/*
 * Wraps a TaskClock reference that is fixed when the task is built.
 */
package timing;

public class TimedTask {

    public final TaskClock clock;

    public TimedTask(TaskClock clock) {
        this.clock = clock;
    }
}
