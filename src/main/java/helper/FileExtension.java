/*
 * File-type constants, each carrying its file-name suffix with the leading dot.
 */
package helper;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }
}
