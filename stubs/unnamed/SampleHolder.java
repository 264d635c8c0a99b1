// Stands in for the media library's decoder input buffer: the sample bytes and their time.
package unnamed;

import java.nio.ByteBuffer;

public class SampleHolder {
    public final int bufferReplacementMode;
    public final int paddingSize;
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public SampleHolder(int bufferReplacementMode, int paddingSize) {
        this.bufferReplacementMode = bufferReplacementMode;
        this.paddingSize = paddingSize;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    /** Makes data hold at least length more bytes after its position, keeping what it holds. */
    public final void ensureCapacity(int length) {
        int required = (this.data == null ? 0 : this.data.position()) + length + this.paddingSize;
        if (this.data != null && this.data.capacity() >= required) {
            return;
        }
        ByteBuffer grown = ByteBuffer.allocate(required);
        if (this.data != null) {
            this.data.flip();
            grown.put(this.data);
        }
        this.data = grown;
    }
}
