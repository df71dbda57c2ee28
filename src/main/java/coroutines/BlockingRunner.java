/*
 * run calls the task directly and returns its result, with no extra thread and no retry.
 */
package coroutines;

import transaction.ConnectionTask;

public final class BlockingRunner {

    // Runs the task to its end on the calling thread; its exception reaches the caller.
    public static Object run(ConnectionTask task) {
        return task.call();
    }
}
