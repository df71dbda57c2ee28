/*
 * Reports the outcome of a backup to its callback, judged by whether a gzipped file exists beside
 * the given file.
 */
package app.backup;

import java.io.File;

import app.callback.BackupCallback;

public final class BackupResultTask implements Runnable {

    public final BackupCallback callback;
    public final File file;

    public BackupResultTask(BackupCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        // file is the raw backup, already deleted; the gzipped copy beside it is the result.
        File result = new File(file.getAbsolutePath() + ".gz");
        // Example: for /data/backup the path handed to onResult is /data/backup.gz; if that file
        // is missing, onFailure is called and onSuccess never is.
        if (result.exists()) callback.onResult(result.getPath());
        else callback.onFailure();
    }
}
