// Stand-in for androidx.lifecycle's LifecycleRegistry: only the members this app calls.
package androidx.lifecycle;

public class OoOoOo0o0OoO0oOo_2 {

    public oOoOoOo0oO0oO0o0_2 last;

    public void oOoOoOo0O0O0oO0o(oOoOoOo0oO0oO0o0_2 event) {
        last = event;
    }
}
