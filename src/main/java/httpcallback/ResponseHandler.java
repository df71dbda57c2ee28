/*
 * Whichever of onError and onSuccess comes first releases the latch, and await blocks until then
 * before returning or throwing the stored outcome.
 */
package httpcallback;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Response;

// Receives the outcome of one call and hands it to the thread that waits for it.
public class ResponseHandler {

    /**
     * A count of one means the first outcome frees every waiter, and later calls only overwrite
     * the fields.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private Response response;
    private IOException error;

    public void onError(IOException e) {
        // Written before countDown, and the latch makes the write visible to a thread returning
        // from await.
        error = e;
        done.countDown();
    }

    public void onSuccess(Response response) {
        this.response = response;
        done.countDown();
    }

    // The response, or the call's error thrown; the caller closes the response.
    public Response await() throws IOException, InterruptedException {
        // Blocks with no timeout until an outcome is reported, or throws InterruptedException if
        // the thread is interrupted.
        done.await();
        if (error != null) throw error;
        return response;
    }
}
