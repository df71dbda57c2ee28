package recreator;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.AccessibleObject;
import java.util.List;

import runtime.RunnableTask;

// Reflection handles for recreating an activity below API 28; each is null when it cannot be had.
public final class Recreator {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final java.lang.reflect.Field tokenField = open(() -> Activity.class.getDeclaredField("mToken"));
    public static final java.lang.reflect.Field mainThreadField = open(() -> Activity.class.getDeclaredField("mMainThread"));
    public static final java.lang.reflect.Method performStopMethod = open(() -> thread().getDeclaredMethod("performStopActivity", IBinder.class, boolean.class, String.class));
    public static final java.lang.reflect.Method performStopLegacyMethod = open(() -> thread().getDeclaredMethod("performStopActivity", IBinder.class, boolean.class));
    public static final java.lang.reflect.Method requestRelaunchMethod = Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27 ? null : open(() -> thread().getDeclaredMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class));

    public static void recreate(Activity activity) {
        mainHandler.post(new RunnableTask(activity, 10));
    }

    private static Class<?> thread() throws ClassNotFoundException {
        return Class.forName("android.app.ActivityThread");
    }

    private interface Lookup<T> {
        T find() throws Exception;
    }

    private static <T extends AccessibleObject> T open(Lookup<T> lookup) {
        try {
            T member = lookup.find();
            member.setAccessible(true);
            return member;
        } catch (Throwable e) {
            return null;
        }
    }
}
