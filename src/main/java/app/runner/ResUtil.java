/*
 * Formats a string resource with arguments, using the app-wide context.
 */
package app.runner;

import com.fongmi.android.tv.App;

public final class ResUtil {

    public static String getString(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }
}
