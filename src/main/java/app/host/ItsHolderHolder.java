package app.host;

import android.app.Activity;

import androidx.fragment.app.oOoOo0oOoOo0O0oO;

public class ItsHolderHolder extends Activity {

    private final oOoOo0oOoOo0O0oO manager = new oOoOo0oOoOo0O0oO();

    {
        manager.host = this;
    }

    public oOoOo0oOoOo0O0oO fragmentManager() {
        return manager;
    }
}
