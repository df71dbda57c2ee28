/*
 * Holds queued Runnables and a pending flag; process runs a snapshot of the queue.
 */
package reset;

import java.util.ArrayList;
import java.util.List;

public class ResetTask {

    public boolean pending;
    public final List<Runnable> work = new ArrayList<>();

    public void process() {
        // Copying and clearing first means work added while the batch runs waits for the next
        // process call.
        List<Runnable> batch = new ArrayList<>(work);
        work.clear();
        for (Runnable item : batch) item.run();
    }
}
