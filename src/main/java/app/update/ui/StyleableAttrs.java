/*
 * Holds a one-element attribute array kept as a shared constant.
 */
package app.update.ui;

public abstract class StyleableAttrs {
    public static final int[] THEME_ATTRS = {2130969397};
}
