// Stand-in for androidx.lifecycle's Lifecycle.Event: only the members this app calls.
package androidx.lifecycle;

public enum oOoOoOo0oO0oO0o0_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
