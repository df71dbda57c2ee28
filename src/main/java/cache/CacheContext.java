/*
 * Wraps one Android Context, fixed at construction.
 */
package cache;

import android.content.Context;

public class CacheContext {

    public final Context context;

    public CacheContext(Context context) {
        this.context = context;
    }
}
