/*
 * Maps animation file kinds onto FileExtension by enum name and forwards cache directory lookups
 * and temp file writes to a MultiTaskHelper built over the context.
 */
package app.download;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import cache.CacheContext;
import helper.FileExtension;
import helper.MultiTaskHelper;

// The disk cache of downloaded animations; MultiTaskHelper keeps its files and finds them again.
public class AnimationCache {

    public final MultiTaskHelper files;

    public AnimationCache(Context context) {
        files = new MultiTaskHelper(new CacheContext(context), 0);
    }

    public File getCacheDir() {
        return files.getCacheDirectory();
    }

    public static String filenameForUrl(String url, AnimationFileType type, boolean isTemp) {
        // The lookup goes through valueOf on the enum name, so every AnimationFileType constant
        // needs a FileExtension constant of the same name, or valueOf throws
        // IllegalArgumentException.
        return MultiTaskHelper.buildCacheFileName(url, FileExtension.valueOf(type.name()), isTemp);
    }

    public File writeTempCacheFile(String url, InputStream in, AnimationFileType type) throws IOException {
        return files.writeTempCacheFile(url, in, FileExtension.valueOf(type.name()));
    }
}
