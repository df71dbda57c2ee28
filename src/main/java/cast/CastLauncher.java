/*
 * Keeps the Context it was given in a final field.
 */
package cast;

import android.content.Context;

public class CastLauncher {

    public final Context context;

    public CastLauncher(Context context) {
        this.context = context;
    }
}
