// Stands in for the media library's tracks group: a track group with per-track support and selection flags.
package unnamed;

public class TrackGroupInfo {
    public final TrackGroupMeta group;
    public final int length;
    public final boolean[] supported;
    public final boolean[] selected;

    public TrackGroupInfo(TrackGroupMeta group, boolean[] supported, boolean[] selected) {
        this.group = group;
        this.length = group.formats.length;
        this.supported = supported;
        this.selected = selected;
    }

    public final FirstValue getFormat(int index) {
        return this.group.formats[index];
    }

    public final boolean isTrackSupported(int index) {
        return this.supported[index];
    }
}
