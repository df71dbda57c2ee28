// Stand-in for androidx.fragment's view lifecycle owner: only the members this app calls.
package androidx.fragment.app;

public class oOoO0oO0oO0OoO0O_2 {

    public final SavedStateController oOoOoOo0oO0oO0o0 = new SavedStateController();
}
