/*
 * Measures file trees and opens a file in another app through FileProvider.
 */
package util;

import android.content.Intent;
import android.net.Uri;

import com.fongmi.android.tv.App;

import java.io.File;

public final class FileUtil {

    public static long getSize(File file) {
        File[] files = file.listFiles();
        // listFiles is null for a plain file, so its own length counts; an empty directory sums to
        // 0.
        if (files == null) return file.length();
        long size = 0;
        // Recurses into subfolders: a folder holding files of 3 and 4 bytes counts 7.
        for (File child : files) size += getSize(child);
        return size;
    }

    public static void openFile(File file) {
        Uri uri = FileProvider.getUri(file);
        String type = App.instance.getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type);
        // The grant lets the viewer read the content uri; NEW_TASK is needed because the start
        // comes from the application context, not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }
}
