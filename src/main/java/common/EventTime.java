/*
 * Immutable pair of a clock time and a playback position, both in milliseconds.
 */
package common;

public class EventTime {

    public final long realtimeMs;
    public final long positionMs;

    public EventTime(long realtimeMs, long positionMs) {
        this.realtimeMs = realtimeMs;
        this.positionMs = positionMs;
    }
}
