/*
 * Holds one shared DownloadOptions built from the arguments 3 and false.
 */
package app.runner;

import app.download.DownloadOptions;

public abstract class ImageOptions {

    public static final DownloadOptions DEFAULT = new DownloadOptions(3, false);
}
