// Stand-in for androidx.lifecycle's LifecycleRegistry: only the members this app calls.
package androidx.lifecycle;

public class LifecycleRegistry {

    public Lifecycle.Event last;

    public void handleLifecycleEvent(Lifecycle.Event event) {
        // Only records the event: no state changes and no observer is told, unlike the library.
        last = event;
    }
}
