/*
 * wrap returns the very same drawable object, so a tint set on the result applies to the original.
 */
package compat;

import android.graphics.drawable.Drawable;

import drawable.DrawableTint;

public final class DrawableWrap extends DrawableTint {

    // Every drawable takes a tint itself from API 21, so no wrapper is needed.
    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
