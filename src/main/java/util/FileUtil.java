package util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.fongmi.android.tv.App;

import java.io.File;

public final class FileUtil {

    public static long getSize(File file) {
        File[] files = file.listFiles();
        if (files == null) return file.length();
        long size = 0;
        for (File child : files) size += getSize(child);
        return size;
    }

    public static void openFile(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }
}
