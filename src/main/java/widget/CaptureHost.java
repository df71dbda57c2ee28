/*
 * Hosts a code scan inside an activity. The constructor builds the capture, whose scanner forwards
 * each decoded code to its callback, and sets that callback to a MultiDelegate for this host.
 * Scanner.onDecoded drops results once pause has been called. handleResult returns the text to the
 * caller as SCAN_RESULT and finishes the activity. BeepManager gives a short beep and a vibration.
 */
package widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.view.View;

import com.fongmi.android.tv.App;

import app.content.MultiDelegate;
import callbacks.ResultCallback;

public class CaptureHost {

    public final Activity activity;
    public final View mainView;
    public final Capture capture = new Capture();
    public final BeepManager beepManager;

    public CaptureHost(Activity activity, View mainView) {
        this.activity = activity;
        this.mainView = mainView;
        beepManager = new BeepManager(activity);
        // This must be set before any decode arrives, because onDecoded calls the callback without
        // a null check.
        capture.scanner.callback = new MultiDelegate(this, 0);
    }

    // Returns the scanned text to the screen's caller and closes the scan screen.
    public void handleResult(DecodeResult result) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", result.text));
        activity.finish();
    }

    public static class Capture {

        public final Scanner scanner = new Scanner();
    }

    public static class Scanner {

        public ResultCallback callback;
        /**
         * Nothing here clears this flag, so once paused the scanner ignores every later result.
         */
        public boolean paused;

        public void pause() {
            paused = true;
        }

        // Called by the camera decoder for each code it reads.
        public void onDecoded(DecodeResult result) {
            if (!paused) callback.handleDecodeSucceeded(result);
        }
    }

    public static class BeepManager {

        private final Context context;

        public BeepManager(Context context) {
            // The context supplies the vibrator service.
            this.context = context;
        }

        public void playBeepSoundAndVibrate() {
            // A new generator is made for each beep; the 150 ms tone is released 200 ms later,
            // after it has ended.
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            App.postDelayed(tone::release, 200L);
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
        }
    }
}
