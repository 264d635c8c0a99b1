package unnamed;

import java.util.Arrays;

/**
 * Stand-in for the media extractor's buffer of one NAL unit of a chosen type: from start() of that
 * type, appended bytes are gathered behind a 00 00 01 start code until end(), which drops the bytes
 * that already belong to the next unit.
 */
public final class NalBuffer {
    public final int targetType;
    public byte[] data;
    public int length;
    public boolean filling;
    public boolean completed;

    public NalBuffer(int targetType) {
        this.targetType = targetType;
        this.data = new byte[131];
        this.data[2] = 1;
    }

    public final void reset() {
        this.filling = false;
        this.completed = false;
    }

    public final void start(int type) {
        this.filling = type == this.targetType;
        if (this.filling) {
            this.length = 3;
            this.completed = false;
        }
    }

    public final void append(byte[] bytes, int offset, int limit) {
        if (!this.filling) {
            return;
        }
        int count = limit - offset;
        if (this.data.length < this.length + count) {
            this.data = Arrays.copyOf(this.data, (this.length + count) * 2);
        }
        System.arraycopy(bytes, offset, this.data, this.length, count);
        this.length += count;
    }

    public final boolean end(int discardPadding) {
        if (!this.filling) {
            return false;
        }
        this.length -= discardPadding;
        this.filling = false;
        this.completed = true;
        return true;
    }
}
