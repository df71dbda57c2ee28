/*
 * Static file helpers: the Download folder under the app's files dir, deleting a named entry in a
 * folder, and reading a whole URL as UTF-8 text.
 */
package storage;

import com.bumptech.glide.FileHelper;
import com.fongmi.android.tv.App;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public final class FileStore {

    public static File downloadDir() {
        File dir = new File(App.instance.getFilesDir(), "Download");
        // The mkdirs result is ignored, so the File is returned whether or not the folder exists.
        dir.mkdirs();
        return dir;
    }

    public static void remove(File dir, String name) {
        // A null name does nothing.
        if (name != null) FileHelper.delete(new File(dir, name));
    }

    public static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The delimiter \\A matches only at the start of input, so one next() returns the
            // whole stream; an empty stream gives "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
