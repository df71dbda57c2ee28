package com.bumptech.glide;

import android.util.Log;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class oOoO0o0oOo0oO0Oo {

    public static File oOoOo0O0Oo0o0OoO() {
        File dir = App.instance.getCacheDir();
        dir.mkdirs();
        return dir;
    }

    public static File oOoO0oO0o0O0o0Oo() {
        File dir = new File(App.instance.getFilesDir(), "Backup");
        dir.mkdirs();
        return dir;
    }

    public static void OoO0oOoOoOoO0Oo0(File file, byte[] data) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            Log.e("FileUtil", "write " + file, e);
        }
    }

    public static void oOoOoO0oOo0oO0O0(File file) {
        if (file == null || !file.exists()) return;
        for (File child : OoOoOoO0O0o0O0Oo(file)) oOoOoO0oOo0oO0O0(child);
        file.delete();
    }

    public static List<File> OoOoOoO0O0o0O0Oo(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public static void OoOo0oO0o0o0oOo0(long value, String template, boolean expression) {
        if (!expression) throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
    }
}
