// Stands in for the media engine's AV1 open bitstream unit: its type and its payload bytes.
package unnamed;

import java.nio.ByteBuffer;

public final class Av1Obu {
    public final int type;
    public final ByteBuffer payload;

    public Av1Obu(int type, ByteBuffer payload) {
        this.type = type;
        this.payload = payload;
    }
}
