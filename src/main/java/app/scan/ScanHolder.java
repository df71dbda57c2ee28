/*
 * Holds a barcode scanner; pause does not stop the scanner itself but posts action id 5 for this
 * holder.
 */
package app.scan;

import com.fongmi.android.tv.App;
import com.journeyapps.barcodescanner.BarcodeView;

import app.dispatch.ActionRunnable;

public class ScanHolder {

    public final BarcodeView scanner;

    public ScanHolder(BarcodeView scanner) {
        this.scanner = scanner;
    }

    public void pause() {
        App.post(new ActionRunnable(this, 5));
    }
}
