// Stand-in for androidx.savedstate's registry controller: only the members this app calls.
package androidx.fragment.app;

import android.os.Bundle;

public class SavedStateController {

    public Bundle restored;

    public void oOo0oO0o0O0O0Oo0(Bundle savedState) {
        restored = savedState;
    }
}
