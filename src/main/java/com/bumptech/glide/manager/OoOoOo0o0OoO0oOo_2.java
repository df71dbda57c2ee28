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

public class OoOoOo0o0OoO0oOo_2 {

    public Executor oOoOoOo0O0O0oO0o;
    public Object oOoOoOo0oOo0o0oO = Config.current(2);

    public void oOoOoOo0oOo0o0oO(Config config) {
        oOoOoOo0oOo0o0oO = config;
    }

    // Downloads the current wall config's image into file; no url leaves no file. A worker
    // stopped meanwhile (interrupted) moves nothing into place and throws.
    public static void oOoOoOo0oO0oO0o0(File file) throws IOException {
        String url = ((Config) ExecutorHolder.instance.oOoOoOo0oOo0o0oO).getUrl();
        file.delete();
        if (TextUtils.isEmpty(url)) return;
        File temp = File.createTempFile("wall", null, file.getParentFile());
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException();
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            temp.delete();
        }
    }
}
