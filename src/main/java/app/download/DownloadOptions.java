/*
 * An immutable pair of a kind number and a flag.
 */
package app.download;

public class DownloadOptions {

    public final int kind;
    public final boolean flag;

    public DownloadOptions(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
