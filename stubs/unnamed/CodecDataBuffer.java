// Stands in for the media engine's buffer that collects one start-code-delimited unit of a video
// stream (an MPEG-2 sequence header and its extension) as codec-specific data.
package unnamed;

import java.util.Arrays;

public final class CodecDataBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public boolean filling;
    public int length;
    public int extensionOffset;
    public Object data = new byte[128];

    public final void append(byte[] source, int offset, int limit) {
        if (!this.filling) {
            return;
        }
        int count = limit - offset;
        byte[] bytes = (byte[]) this.data;
        if (bytes.length < this.length + count) {
            bytes = Arrays.copyOf(bytes, (this.length + count) * 2);
            this.data = bytes;
        }
        System.arraycopy(source, offset, bytes, this.length, count);
        this.length += count;
    }
}
