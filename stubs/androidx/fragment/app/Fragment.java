// Stand-in for androidx.fragment: only the members this app calls. It hands on to android.app.Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
