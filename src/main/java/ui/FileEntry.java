/*
 * Wraps one File, exposed both as a field and through getFile.
 */
package ui;

import java.io.File;

public class FileEntry {

    public final File file;

    public FileEntry(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
