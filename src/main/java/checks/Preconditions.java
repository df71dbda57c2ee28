/*
 * Throws NullPointerException naming the parameter when a value declared non-null is null.
 */
package checks;

public final class Preconditions {

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
    }
}
