// Stand-in for androidx.lifecycle (shrunk name): only the members this app calls.
package androidx.lifecycle;

public interface OoOoOo0oO0oOoO0O_2 {

    default void oOoOoOo0oOo0o0oO() {
    }

    default void OoOo0oOoO0Oo0Oo0(Object value) {
    }
}
