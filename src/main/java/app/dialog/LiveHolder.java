/*
 * A HistoryHolder whose scan session becomes the one DeviceScanner can restart.
 */
package app.dialog;

import app.device.DeviceScanner;
import app.list.ListHolder;

public class LiveHolder extends HistoryHolder {

    // Its scan is the one DeviceScanner resumes.
    public LiveHolder(ListHolder list) {
        super(list);
        // Set after super(list) has returned, replacing any session published by an earlier
        // holder.
        DeviceScanner.session = session;
    }
}
