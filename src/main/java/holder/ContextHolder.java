/*
 * Single shared holder whose value starts as a WeakReference to no Context, so its get() returns
 * null until the value is replaced.
 */
package holder;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextHolder {

    public static final ContextHolder instance = new ContextHolder();
    // Set by App.onCreate.
    public Object value = new WeakReference<Context>(null);
}
