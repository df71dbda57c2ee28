/*
 * Runs one step of a backup flow chosen by the mode number, and moves on by posting a new
 * BackupTask or a BackupResultTask through App.post. Mode 0 deletes the cache directory and then
 * posts mode 2, which reports success. Modes 1, 3 and 4 report an empty result. Mode 5 writes a
 * snapshot to a timestamped file, gzips it into a sibling ".gz" file, deletes the uncompressed
 * copy, prunes old archives and posts the result. An empty config or an IOException posts mode 6,
 * which lands in the default branch and calls onFailure.
 */
package app.runner;

import com.bumptech.glide.FileHelper;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Backup;

import app.backup.BackupResultTask;
import app.callback.BackupCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

public final class BackupTask implements Runnable {

    public final BackupCallback callback;
    public final int mode;

    public BackupTask(int mode, BackupCallback callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FileHelper.delete(FileHelper.cacheDir());
                App.post(new BackupTask(2, callback));
                break;
            case 1:
                callback.onResult("");
                break;
            case 2:
                callback.onSuccess();
                break;
            case 3:
                callback.onResult("");
                break;
            case 4:
                callback.onResult("");
                break;
            case 5:
                // The pattern gives twelve digits, from year down to minute, so names sort in time
                // order as plain strings. Two backups made in the same minute get the same name.
                File file = new File(FileHelper.backupDir(), "tv-" + new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(new Date()) + ".bk");
                Backup backup = Backup.create();
                // With an empty config nothing is written to disk before the failure is reported.
                if (backup.getConfig().isEmpty()) {
                    App.post(new BackupTask(6, callback));
                } else {
                    FileHelper.write(file, backup.toString().getBytes());
                    byte[] buffer = new byte[1024];
                    try {
                        FileInputStream input = new FileInputStream(file);
                        try {
                            // The archive name is the .bk path plus ".gz", which is exactly what
                            // the filter below matches.
                            GZIPOutputStream gzipOut = new GZIPOutputStream(new FileOutputStream(file.getAbsolutePath() + ".gz"));
                            // Copies in 1024-byte chunks until read returns -1 at end of stream.
                            while (true) {
                                try {
                                    int read = input.read(buffer);
                                    if (read > 0) {
                                        gzipOut.write(buffer, 0, read);
                                    } else {
                                        break;
                                    }
                                } catch (Throwable error) {
                                    try {
                                        gzipOut.close();
                                    } catch (Throwable closeError) {
                                        error.addSuppressed(closeError);
                                    }
                                    // The close error is attached as suppressed, so the original
                                    // read or write error is the one that propagates.
                                    throw error;
                                }
                            }
                            // Closing the gzip stream finishes the archive. It happens before the
                            // input is closed, so an error while finishing still closes the input
                            // in the outer handler.
                            gzipOut.close();
                        } catch (Throwable error) {
                            try {
                                input.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy ends in onFailure through mode 6, as an empty config does.
                        App.post(new BackupTask(6, callback));
                        return;
                    } finally {
                        // Runs on success and on failure, including the early return, so the
                        // uncompressed .bk file never stays behind.
                        FileHelper.delete(file);
                    }
                    List<File> backups = new ArrayList<>();
                    for (File candidate : FileHelper.list(FileHelper.backupDir())) {
                        if (candidate.getName().startsWith("tv-") && candidate.getName().endsWith(".bk.gz")) {
                            backups.add(candidate);
                        }
                    }
                    // keep only the five newest backups
                    int count = backups.size() - 5;
                    if (count > 0) {
                        Collections.sort(backups);
                        for (int i = 0; i < count; i++) {
                            if (backups.get(i).exists()) {
                                backups.get(i).delete();
                            }
                        }
                    }
                    // Receives the .bk path. The archive lives at that path plus ".gz".
                    App.post(new BackupResultTask(callback, file));
                }
                break;
            default:
                callback.onFailure();
                break;
        }
    }
}
