/*
 * Reads the device's API level once into a constant for version checks.
 */
package app.util;

import android.os.Build;

public class Compat {

    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
