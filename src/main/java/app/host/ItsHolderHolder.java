/*
 * An Activity that creates its own FragmentManager and, in an instance initializer, makes itself
 * that manager's host.
 */
package app.host;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class ItsHolderHolder extends Activity {

    private final FragmentManager manager = new FragmentManager();

    {
        manager.host = this;
    }

    public FragmentManager fragmentManager() {
        return manager;
    }
}
