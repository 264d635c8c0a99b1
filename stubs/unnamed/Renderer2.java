// Stands in for the media library's track selection as handed to the load control: the selected group and tracks.
package unnamed;

public final class Renderer2 {
    public final TrackGroupMeta group;
    public final int[] tracks;

    public Renderer2(TrackGroupMeta group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
    }
}
