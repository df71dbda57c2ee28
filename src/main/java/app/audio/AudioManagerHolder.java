/*
 * Looks up the system AudioManager from a context.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

public class AudioManagerHolder {

    public static AudioManager get(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
