/*
 * Static pass-throughs to the Android picture-in-picture API: they build remote actions, build
 * parameters with an aspect ratio and a source rectangle hint, and enter the mode on an activity.
 */
package pip;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.util.Rational;

public final class PipCompat {

    // Nothing needs setting up before an action on API 26 and later.
    public static void prepare() {
    }

    public static RemoteAction createRemoteAction(Icon icon, String title, PendingIntent intent) {
        // The title is used both as the title and as the content description.
        return new RemoteAction(icon, title, title, intent);
    }

    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void setAspectRatio(PictureInPictureParams.Builder builder, Rational ratio) {
        // The ratio is not range-checked here; the platform checks it when the mode is entered.
        builder.setAspectRatio(ratio);
    }

    public static void setSourceRectHint(PictureInPictureParams.Builder builder, Rect rect) {
        builder.setSourceRectHint(rect);
    }

    public static void enterPictureInPictureMode(Activity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
