/*
 * Holds the wallpaper config and an executor, and downloads the wallpaper image to a file.
 * download is static and reads its url from ExecutorHolder.instance.config, not from this object.
 */
package com.bumptech.glide.manager;

import android.text.TextUtils;

import com.fongmi.android.tv.bean.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

import app.executor.ExecutorHolder;

public class WallConfig {

    public Executor executor;
    /**
     * Starts as the current config of option list 2.
     */
    public Config config = Config.current(2);

    public void setConfig(Config config) {
        this.config = config;
    }

    // Downloads the current wall config's image into file; no url leaves no file. A worker
    // stopped meanwhile (interrupted) moves nothing into place and throws.
    public static void download(File file) throws IOException {
        String url = ExecutorHolder.instance.config.getUrl();
        // The old file is removed first, so a failed or url-less download leaves none behind.
        file.delete();
        if (TextUtils.isEmpty(url)) return;
        // The temp file sits beside the target, so the final move stays within one directory.
        File temp = File.createTempFile("wall", null, file.getParentFile());
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException();
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            // After a successful move the temp file no longer exists, and this delete does
            // nothing.
            temp.delete();
        }
    }
}
