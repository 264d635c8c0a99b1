// Stands in for the media engine's bit reader: reads bits most significant first from the first
// `limit` bytes of an array.
package unnamed;

public final class BitReader {
    public final byte[] data;
    public final int limit;
    public int bitPosition;

    public BitReader(int limit, byte[] data) {
        this.limit = limit;
        this.data = data;
    }

    public final boolean readBit() {
        return readBits(1) == 1;
    }

    public final int readBits(int count) {
        int value = 0;
        for (int n = 0; n < count; n++) {
            int index = this.bitPosition >> 3;
            if (index >= this.limit) {
                throw new IllegalStateException("Read past the end of the data");
            }
            int bit = (this.data[index] >> (7 - (this.bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            this.bitPosition++;
        }
        return value;
    }

    public final void skipBit() {
        skipBits(1);
    }

    public final void skipBits(int count) {
        this.bitPosition += count;
    }
}
