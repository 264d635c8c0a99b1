// Stands in for the media library's track id generator of a transport stream: each new id steps
// from the first id by the increment, and the format id is the program prefix and that track id.
package unnamed;

public final class TrackIdAllocator {
    public final String formatIdPrefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId = Integer.MIN_VALUE;
    public String formatId = "";

    public TrackIdAllocator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber != -1 ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        this.trackId = this.trackId == Integer.MIN_VALUE ? this.firstTrackId : this.trackId + this.trackIdIncrement;
        this.formatId = this.formatIdPrefix + this.trackId;
    }

    public void checkInitialized() {
        if (this.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before reading the ids.");
        }
    }
}
