// Stand-in for androidx.lifecycle's Observer: only the members this app calls.
package androidx.lifecycle;

public interface Observer {

    /**
     * Both methods are empty defaults here; the library's Observer is generic, with one abstract
     * onChanged.
     */
    default void onChanged() {
    }

    default void onChanged(Object value) {
    }
}
