/*
 * Holds a file entry; open posts a RunnableTask built from this task with kind 11 to App.
 */
package ui;

import com.fongmi.android.tv.App;

import runtime.RunnableTask;

public class FileTask {

    public final FileEntry source;

    public FileTask(FileEntry source) {
        this.source = source;
    }

    public void open() {
        App.post(new RunnableTask(this, 11));
    }
}
