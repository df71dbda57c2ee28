package app.scan;

import com.journeyapps.barcodescanner.BarcodeView;

public class ScanHolder {

    public final BarcodeView scanner;

    public ScanHolder(BarcodeView scanner) {
        this.scanner = scanner;
    }
}
