// Stand-in for com.google.android.material (shrunk helper): only the members this app calls.
package com.google.android.material.datepicker;

import java.util.Arrays;

public final class oOoOoOo0oOo0o0oO_2 {

    public static byte[] oOoO0oO0oOo0o0o0(byte[] data, int count) {
        return Arrays.copyOf(data, count);
    }
}
