/*
 * Looks up private Activity fields and ActivityThread methods by reflection once, at class load,
 * and leaves each handle null if its lookup fails. recreate posts a RunnableTask of kind 10 for
 * the activity to a Handler on the main looper. RecreateCallbacks reads these handles to stop an
 * activity.
 */
package recreator;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import runtime.RunnableTask;

// Reflection handles for recreating an activity below API 28; null where they cannot be had.
public final class Recreator {

    /**
     * Bound to the main looper, so recreate may be called from any thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = open(Activity.class, "mToken");
    public static final Field mainThreadField = open(Activity.class, "mMainThread");
    public static final Method performStopMethod = open(null, "performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopLegacyMethod = open(null, "performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up only on API 26 and 27; on every other level it stays null.
     */
    public static final Method requestRelaunchMethod = Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27 ? null : open(null, "requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    public static void recreate(Activity activity) {
        mainHandler.post(new RunnableTask(activity, 10));
    }

    // A field of the given class, or else a method of ActivityThread.
    @SuppressWarnings("unchecked")
    private static <T extends AccessibleObject> T open(Class<?> owner, String name, Class<?>... types) {
        try {
            AccessibleObject member = owner != null ? owner.getDeclaredField(name) : Class.forName("android.app.ActivityThread").getDeclaredMethod(name, types);
            // setAccessible is needed because these members are private. Catching Throwable turns
            // missing classes, missing members and denied access all into null.
            member.setAccessible(true);
            return (T) member;
        } catch (Throwable e) {
            return null;
        }
    }
}
