/*
 * Rejects null with a message naming the argument, and returns the value for inline use.
 */
package args;

public final class ArgChecks {

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) throw new NullPointerException(name + " == null");
        return value;
    }
}
