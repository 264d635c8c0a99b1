// Stands in for the media library's tracks group as the player manager reads it.
package unnamed;

public final class TrackGroupInfoEntry extends TrackGroupInfo {
    public final TrackGroupMeta mediaTrackGroup;

    public TrackGroupInfoEntry(TrackGroupMeta group, boolean[] supported, boolean[] selected) {
        super(group, supported, selected);
        this.mediaTrackGroup = group;
    }

    public final StreamFormat getTrackFormat(int index) {
        return this.group.formats[index];
    }
}
