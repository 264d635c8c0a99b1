// Stands in for the media library's track id generator that an elementary-stream extractor
// (Ac3Extractor) hands to its reader: ids start at the first id and step by the increment, with
// no program prefix (TrackIdAllocator does the work).
package unnamed;

public final class CompletionCallback {
    public final TrackIdAllocator ids;

    public CompletionCallback(int firstTrackId, int trackIdIncrement) {
        this.ids = new TrackIdAllocator(-1, firstTrackId, trackIdIncrement);
    }
}
