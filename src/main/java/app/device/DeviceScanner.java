/*
 * Lets other code restart the device scan of the most recently opened LiveHolder.
 */
package app.device;

import android.support.v4.media.session.NetworkTask;

import com.fongmi.android.tv.App;

import java.util.ArrayList;

import app.task.EventDispatchTask;

public class DeviceScanner {

    /**
     * Set by each LiveHolder as it is built; null until the first one exists.
     */
    public static NetworkTask session;

    // Scans the local network again, with no old addresses.
    public static void resume() {
        // Does nothing before any LiveHolder exists; otherwise it hands the session an empty list
        // with kind 7.
        if (session != null) App.execute(new EventDispatchTask(session, new ArrayList<>(), 7));
    }
}
