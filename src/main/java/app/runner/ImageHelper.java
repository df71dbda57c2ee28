/*
 * Loads an image url on App.execute, decodes it, and posts either the bitmap or a LoadError back
 * to an ImageLoadTarget. Tags in failed skip the network, and createPlaceholder builds a coloured
 * shape from the url.
 */
package app.runner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.fongmi.android.tv.App;

import java.io.InputStream;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.load.LoadError;

public final class ImageHelper {

    /**
     * A concurrent set, so tags can be read and written from several threads.
     */
    public static final Set<String> failed = ConcurrentHashMap.newKeySet();

    // A solid shape in a colour of its own per url: filling the view, or a centred oval.
    public static Drawable createPlaceholder(String url, boolean centerCrop) {
        GradientDrawable drawable = new GradientDrawable();
        // Alpha is forced opaque and the colour comes from the url's hash; String.valueOf turns a
        // null url into the text null, so a null url still gets a colour.
        drawable.setColor(0xFF000000 | String.valueOf(url).hashCode());
        if (!centerCrop) drawable.setShape(GradientDrawable.OVAL);
        return drawable;
    }

    public static void load(ImageView view, String url, String tag, boolean centerCrop) {
        ImageLoadTarget target = new ImageLoadTarget(view, url, tag, centerCrop);
        // A known failure goes straight to the placeholder.
        if (failed.contains(tag)) {
            // Reported synchronously on the caller's thread, with no cause.
            target.onLoadFailed(new LoadError(url, null));
            return;
        }
        App.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            // try-with-resources closes the stream on success and on failure.
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returns null for data it cannot decode, which leads to the failure
                // path with a null cause.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                error = e;
            }
            // Effectively final copies, so the posted lambda can capture them.
            Bitmap result = bitmap;
            Exception cause = error;
            App.post(() -> {
                if (result == null) {
                    target.onLoadFailed(new LoadError(url, cause));
                } else {
                    // The bitmap is set on the view before the target hears of it.
                    view.setImageBitmap(result);
                    target.onResourceReady(result);
                }
            });
        });
    }
}
