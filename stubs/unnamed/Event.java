// Stands in for the media library's parsable byte array: a byte buffer read from a position up to a
// limit, big-endian unless a method says otherwise.
package unnamed;

import java.nio.charset.Charset;

public final class Event {
    public byte[] data;
    public int position;
    public int limit;

    public Event() {
        this.data = new byte[0];
    }

    public Event(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public Event(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public final int bytesLeft() {
        return this.limit - this.position;
    }

    public final void setPosition(int position) {
        if (position < 0 || position > this.limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + this.limit);
        }
        this.position = position;
    }

    public final void setLimit(int limit) {
        if (limit < 0 || limit > this.data.length) {
            throw new IllegalArgumentException("limit " + limit + " outside 0.." + this.data.length);
        }
        this.limit = limit;
    }

    public final void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public final void skipBytes(int count) {
        setPosition(this.position + count);
    }

    public final int peekUnsignedByte() {
        return this.data[this.position] & 0xFF;
    }

    public final int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public final int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public final int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public final int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public final long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    public final long readLittleEndianUnsignedInt() {
        long value = readUnsignedByte() | (readUnsignedByte() << 8) | (readUnsignedByte() << 16);
        return value | ((long) readUnsignedByte() << 24);
    }

    /** Reads four bytes of which only the low seven bits count (ID3 sizes). */
    public final int readSynchSafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    public final String readString(int length, Charset charset) {
        String value = new String(this.data, this.position, length, charset);
        this.position += length;
        return value;
    }

    /** Reads a value in the UTF-8 style encoding FLAC frame numbers use, of one to seven bytes. */
    public final long readUtf8EncodedLong() {
        int length = 0;
        long value = this.data[this.position];
        for (int bit = 7; bit >= 0; bit--) {
            if ((value & (1 << bit)) == 0) {
                if (bit < 6) {
                    value &= (1 << bit) - 1;
                    length = 7 - bit;
                } else if (bit == 7) {
                    length = 1;
                }
                break;
            }
        }
        if (length == 0) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + value);
        }
        for (int i = 1; i < length; i++) {
            int next = this.data[this.position + i];
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            }
            value = (value << 6) | (next & 0x3F);
        }
        this.position += length;
        return value;
    }
}
