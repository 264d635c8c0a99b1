// Stands in for the media library's decoder input buffer under its short name: the sample's flags
// and its time (u, in microseconds).
package unnamed;

public class fu2 {
    public int flags;
    public long u;

    /** Flag 4 marks the buffer that ends the stream. */
    public final boolean isEndOfStream() {
        return (this.flags & 4) != 0;
    }
}
