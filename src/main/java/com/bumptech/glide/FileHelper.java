/*
 * Small file helpers for the app's storage; directories are created on demand, and write and
 * delete report no errors to the caller.
 */
package com.bumptech.glide;

import android.util.Log;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileHelper {

    public static File cacheDir() {
        File dir = App.instance.getCacheDir();
        // Whether mkdirs fails or the directory already exists, the File is returned either way.
        dir.mkdirs();
        return dir;
    }

    public static File backupDir() {
        File dir = new File(App.instance.getFilesDir(), "Backup");
        dir.mkdirs();
        return dir;
    }

    public static void write(File file, byte[] data) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            // A failed write is only logged, so the caller cannot tell it happened, and a partly
            // written file may remain.
            Log.e("FileUtil", "write " + file, e);
        }
    }

    public static void delete(File file) {
        if (file == null || !file.exists()) return;
        // Children are deleted first, because a directory must be empty before File.delete can
        // remove it.
        for (File child : list(file)) delete(child);
        file.delete();
    }

    public static List<File> list(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        // A plain file or an unreadable directory gives an empty, modifiable list.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public static void checkArgument(long value, String template, boolean expression) {
        // Every %s is replaced: value 5 with "size %s" gives "size 5".
        if (!expression) throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
    }
}
