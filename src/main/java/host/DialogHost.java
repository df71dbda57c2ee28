/*
 * Keeps its dialog as an untyped Object, null until assigned.
 */
package host;

// A screen that shows a wait dialog while it works.
public class DialogHost {

    public Object dialog;
}
