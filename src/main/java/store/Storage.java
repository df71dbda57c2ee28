/*
 * Maps a slot number to a file named storage_ plus the slot in the app's files dir, so slot 3
 * gives storage_3.
 */
package store;

import com.fongmi.android.tv.App;

import java.io.File;

public class Storage {

    // Slot 0 is the downloaded wallpaper image.
    public static File getFile(int slot) {
        return new File(App.instance.getFilesDir(), "storage_" + slot);
    }
}
