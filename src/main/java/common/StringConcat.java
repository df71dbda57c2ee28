/*
 * Joins three strings in order; a null argument becomes "null" in the result.
 */
package common;

public final class StringConcat {

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
