// Stand-in for androidx.savedstate's registry controller: only the members this app calls.
package androidx.fragment.app;

import android.os.Bundle;

public class SavedStateController {

    public Bundle restored;

    public void performRestore(Bundle savedState) {
        // Only keeps the bundle; the library restores the registry from it.
        restored = savedState;
    }
}
