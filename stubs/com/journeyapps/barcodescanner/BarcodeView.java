// Stand-in for zxing-android-embedded: only the members this app calls. No camera: pause() only stops decoding.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The library class extends CameraPreview, not FrameLayout.
 */
public class BarcodeView extends FrameLayout {

    public boolean paused;

    public BarcodeView(Context context) {
        super(context);
    }

    public void pause() {
        paused = true;
    }
}
