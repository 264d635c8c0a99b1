// Stands in for the telemetry library's blob record: clear bytes and the encrypted items.
package unnamed;

import java.util.List;

public final class BlobHolder extends BlobEntry {
    public final byte[] bytes;
    public final List items;

    public BlobHolder(byte[] bytes, List items) {
        this.bytes = bytes;
        this.items = items;
    }
}
