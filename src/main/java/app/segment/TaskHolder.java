/*
 * Carries a total size; finish tells the shared dispatcher's listeners that the work is done.
 */
package app.segment;

import app.download.DownloadDispatcher;

public class TaskHolder {

    public final long totalSize;

    public TaskHolder(long totalSize) {
        this.totalSize = totalSize;
    }

    public void finish() {
        DownloadDispatcher.getInstance().finish();
    }
}
