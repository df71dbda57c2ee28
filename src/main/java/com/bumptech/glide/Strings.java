/*
 * Fixed to Locale.US, so "i" becomes "I" even on a Turkish-language device.
 */
package com.bumptech.glide;

import java.util.Locale;

public final class Strings {

    // Upper-cases the same way in every locale.
    public static String toUpperCase(String s) {
        return s.toUpperCase(Locale.US);
    }
}
