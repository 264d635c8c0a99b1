// Stands in for the media library's track selection override: pins one track of a group.
package unnamed;

public final class TrackOverride {
    public final TrackGroupMeta group;
    public final int trackIndex;

    public TrackOverride(TrackGroupMeta group, int trackIndex) {
        this.group = group;
        this.trackIndex = trackIndex;
    }
}
