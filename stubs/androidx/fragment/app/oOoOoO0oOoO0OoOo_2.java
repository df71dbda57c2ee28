// Stand-in for androidx.fragment (shrunk DialogFragment): only the members this app calls.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class oOoOoO0oOoO0OoOo_2 extends oOoOoO0Oo0oO0o0O_2 {

    public boolean OoOo0oOo0O0Oo0Oo_3 = true;
    public Dialog oOoOoOoOo0Oo0o0o;

    public View oOoOoO0oOo0oO0o0() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }
}
