/*
 * Runs submitted tasks one at a time on the wrapped executor. Each task is queued wrapped in an
 * EventDispatchTask, and the next one starts only when scheduleNext is called. active being null
 * means nothing is running. Both methods are synchronized, so this object guards the queue and
 * active.
 */
package common;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.task.EventDispatchTask;

public final class SerialExecutor implements Executor {

    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable r) {
        tasks.offer(new EventDispatchTask(this, r, 25));
        if (active == null) scheduleNext();
    }

    public synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) executor.execute(active);
    }
}
