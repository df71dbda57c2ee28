/*
 * Callbacks for an image load: one for failure, with its LoadError, and one with the loaded
 * resource.
 */
package app.image;

import app.load.LoadError;

public interface ImageTarget {

    // true: the failure is handled and the loader shows no error image of its own.
    boolean onLoadFailed(LoadError error);

    void onResourceReady(Object resource);
}
