/*
 * Pauses a barcode scanner view directly, on the calling thread.
 */
package app.scan;

import com.journeyapps.barcodescanner.BarcodeView;

public class ScanHelper {

    public static void pauseScanner(BarcodeView view) {
        view.pause();
    }
}
