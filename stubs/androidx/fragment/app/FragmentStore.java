// Stand-in for androidx.fragment (the manager's fragment store): only the members this app calls.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentStore {

    private final List<oOoOoO0Oo0oO0o0O_2> added = new ArrayList<>();

    public void add(oOoOoO0Oo0oO0o0O_2 fragment) {
        if (!added.contains(fragment)) added.add(fragment);
    }

    public void remove(oOoOoO0Oo0oO0o0O_2 fragment) {
        added.remove(fragment);
    }

    public List oOoOoO0Oo0oO0o0O() {
        return new ArrayList<>(added);
    }

    public oOoOoO0Oo0oO0o0O_2 findFragmentByWho(String who) {
        for (oOoOoO0Oo0oO0o0O_2 fragment : added) if (fragment.who.equals(who)) return fragment;
        return null;
    }

    public oOoOoO0Oo0oO0o0O_2 findByWho(String who) {
        return findFragmentByWho(who);
    }
}
