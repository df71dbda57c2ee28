// Stand-in for androidx.lifecycle (shrunk LifecycleOwner): only the members this app calls.
package androidx.lifecycle;

public interface oOoOoO0oOo0oO0O0_2 {
}
