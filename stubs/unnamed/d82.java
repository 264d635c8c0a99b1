// Stands in for the media engine's byte range of a segment (start, length, -1 when unbounded) with
// the URI it is resolved against, null for the segment's own.
package unnamed;

public final class d82 {
    public final long start;
    public final long length;
    public final String referenceUri;

    public d82(long start, long length, String referenceUri) {
        this.start = start;
        this.length = length;
        this.referenceUri = referenceUri;
    }
}
