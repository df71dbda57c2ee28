// Stand-in for androidx.fragment (the manager's fragment store): only the members this app calls.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentStore {

    private final List<Fragment> added = new ArrayList<>();

    public void add(Fragment fragment) {
        // A duplicate is skipped without error, while the library's store throws
        // IllegalStateException.
        if (!added.contains(fragment)) added.add(fragment);
    }

    public void remove(Fragment fragment) {
        added.remove(fragment);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public Fragment findFragmentByWho(String who) {
        for (Fragment fragment : added) if (fragment.who.equals(who)) return fragment;
        return null;
    }
}
