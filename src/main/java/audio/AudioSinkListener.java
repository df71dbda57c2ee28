/*
 * Receives the config of an audio track after its release.
 */
package audio;

public interface AudioSinkListener {

    void onAudioTrackReleased(TrackConfig config);
}
