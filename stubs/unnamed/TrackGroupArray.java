// Stands in for the media library's track group array handed to the load control on track selection.
package unnamed;

public final class TrackGroupArray {
    public final TrackGroupMeta[] groups;

    public TrackGroupArray(TrackGroupMeta[] groups) {
        this.groups = groups;
    }
}
