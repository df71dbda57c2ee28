/*
 * Acts as an image target bound to a single ImageView. On failure it shows a placeholder built
 * from the URL, records the tag in ImageHelper.failed and returns true. On success it only sets
 * the scale type to match the centerCrop choice and does not set the image itself.
 */
package app.runner;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.image.ImageTarget;
import app.load.LoadError;

public final class ImageLoadTarget implements ImageTarget {

        public final String url;
        public final String tag;
        public final ImageView view;
        public final boolean centerCrop;

    public ImageLoadTarget(ImageView view, String url, String tag, boolean centerCrop) {
        this.view = view;
        this.url = url;
        this.centerCrop = centerCrop;
        this.tag = tag;
    }

    @Override
    public final boolean onLoadFailed(LoadError error) {
        Drawable drawable = ImageHelper.createPlaceholder(url, centerCrop);
        view.setImageDrawable(drawable);
        ImageHelper.failed.add(tag);
        return true;
    }

    @Override
    public final void onResourceReady(Object resource) {
        view.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }
}
