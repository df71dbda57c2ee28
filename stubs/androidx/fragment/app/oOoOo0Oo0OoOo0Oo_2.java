// Stand-in for androidx.fragment (shrunk name): only the members this app calls.
package androidx.fragment.app;

public class oOoOo0Oo0OoOo0Oo_2 extends Fragment {

    // The observed state arrived: a postponed enter transition may run now.
    public void oOoOoOoOoOoOoO0o() {
        startPostponedEnterTransition();
    }
}
