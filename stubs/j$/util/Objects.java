// Stand-in for the desugared library's j$.util.Objects: only the members this app calls.
package j$.util;

public final class Objects {

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }
}
