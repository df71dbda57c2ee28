/*
 * Receives player state changes, one method for each kind of change, each an empty default. Every
 * method but onPlayerReleased gets the new value itself; the release callback gets an EventTime
 * instead.
 */
package media;

import common.EventTime;
import lists.FixedList;
import metadata.MetadataBundle;

// Listeners override the events they need.
public interface PlayerListener {

    default void onPlaybackInfoChanged(PlaybackInfo info) {
    }

    default void onTracksChanged(TrackSet tracks) {
    }

    default void onMetadata(MetadataBundle metadata) {
    }

    default void onViewportSizeChanged(ViewportSize size) {
    }

    default void onEntriesChanged(FixedList entries) {
    }

    default void onSettingsChanged(PlaybackSettings settings) {
    }

    default void onPlayerReleased(EventTime eventTime) {
    }
}
