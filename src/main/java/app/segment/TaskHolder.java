package app.segment;

import app.action.TaskListener;
import app.download.DownloadDispatcher;

public class TaskHolder {

    public final long totalSize;

    public TaskHolder(long totalSize) {
        this.totalSize = totalSize;
    }

    public void finish() {
        for (TaskListener listener : DownloadDispatcher.getInstance().listeners) listener.onFinish();
    }
}
