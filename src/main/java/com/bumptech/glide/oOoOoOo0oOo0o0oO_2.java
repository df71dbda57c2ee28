package com.bumptech.glide;

import java.util.Locale;

public final class oOoOoOo0oOo0o0oO_2 {

    // Upper-cases the same way in every locale.
    public static String OoOo0O0oOo0oO0Oo(String s) {
        return s.toUpperCase(Locale.US);
    }
}
