// Stands in for the protobuf library's wire-format reader under its short name: it walks the fields
// of a message (field number, wire type) and reads varints and length-delimited nested messages.
package unnamed;

public final class ro1 {
    public final byte[] data;
    public int position;
    public final int limit;

    public ro1(byte[] data, int position, int limit) {
        this.data = data;
        this.position = position;
        this.limit = limit;
    }

    /** Calls visitor with each field's number, its wire type and this reader, which the visitor reads the value from. */
    public final void forEachField(ps0 visitor) {
        while (this.position < this.limit) {
            long tag = readLong();
            visitor.invoke((int) (tag >>> 3), (int) (tag & 7), this);
        }
    }

    /** A varint (wire type 0). */
    public final long readLong() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = this.data[this.position++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("Malformed varint");
    }

    /** A reader over the length-delimited value (wire type 2) at the position, which it skips. */
    public final ro1 nestedReader() {
        int length = (int) readLong();
        if (length < 0 || this.position + length > this.limit) {
            throw new IllegalStateException("Truncated message");
        }
        ro1 nested = new ro1(this.data, this.position, this.position + length);
        this.position += length;
        return nested;
    }

    public final void skipField(int wireType) {
        switch (wireType) {
            case 0:
                readLong();
                return;
            case 1:
                this.position += 8;
                return;
            case 2:
                nestedReader();
                return;
            case 5:
                this.position += 4;
                return;
            default:
                throw new IllegalStateException("Unsupported wire type " + wireType);
        }
    }
}
