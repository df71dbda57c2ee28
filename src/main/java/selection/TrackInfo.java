/*
 * An immutable record of one track choice: renderer index, stream group, track index, parameters
 * and a support value, all set in the constructor.
 */
package selection;

import media.StreamGroup;

public class TrackInfo {

    public final int rendererIndex;
    public final StreamGroup group;
    public final int trackIndex;
    public final TrackParameters parameters;
    public final int support;

    public TrackInfo(int rendererIndex, StreamGroup group, int trackIndex, TrackParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
