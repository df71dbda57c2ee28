/*
 * Callbacks for one Loadable's load: progress with a retry count, completion, failure with an
 * error count, and done with a released flag. Failure alone returns a value, the LoadErrorDecision
 * the caller acts on.
 */
package loader;

import java.io.IOException;

import loadresult.LoadErrorDecision;

public interface LoadCallback {

    void onProgress(Loadable loadable, long elapsedMs, long durationMs, int retryCount);

    void onComplete(Loadable loadable, long elapsedMs, long durationMs);

    LoadErrorDecision onFailure(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount);

    void onDone(Loadable loadable, long elapsedMs, long durationMs, boolean released);
}
