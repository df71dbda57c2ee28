/*
 * Applies the API 31 picture-in-picture options to a builder.
 */
package api31;

import android.app.PictureInPictureParams;

public final class Api31Helper {

    // The player enters PiP itself, and video content should not be resized seamlessly.
    public static void configureBuilder(PictureInPictureParams.Builder builder) {
        builder.setAutoEnterEnabled(false);
        builder.setSeamlessResizeEnabled(false);
    }
}
