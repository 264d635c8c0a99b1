// Stands in for the media library's decoded metadata: the entries a metadata decoder read from a
// buffer.
package unnamed;

import java.util.List;

public final class DecodedBuffer {
    public final long presentationTimeUs;
    public final List entries;

    public DecodedBuffer(long presentationTimeUs, List entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }
}
