// Stand-in for androidx.viewbinding: only the members this app calls.
package androidx.viewbinding;

import android.view.View;

/**
 * The library interface extends nothing.
 */
public interface ViewBinding extends app.binding.FragmentBinding {

    View getRoot();
}
