// Stands in for the media library's track selector result: the tracks (groups, support, selection) it produced.
package unnamed;

public final class TrackSelectorResult {
    public static final TrackSelectorResult EMPTY = new TrackSelectorResult(t03.EMPTY);
    public final t03 tracks;
    public final t03 value;

    public TrackSelectorResult(t03 tracks) {
        this.tracks = tracks;
        this.value = tracks;
    }
}
