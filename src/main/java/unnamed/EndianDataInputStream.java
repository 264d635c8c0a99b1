/*
 * Reads primitive values from a wrapped stream in big- or little-endian order while counting
 * consumed bytes in position. Multi-byte integer reads assemble their bytes by hand according to
 * byteOrder. Float and double reads go through readInt and readLong, so they follow the same
 * order. Mark, reset and skipBytes throw, and readLine only logs and returns null, so skipFully is
 * the way to advance without keeping the data.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Input stream that reads multi-byte values in a configurable byte order and
 * keeps track of how many bytes have been consumed.
 */
public class EndianDataInputStream extends InputStream implements DataInput {

    public final DataInputStream input;
    /**
     * Count of consumed bytes. Fixed-width reads add their width before reading, so a read ending
     * in EOFException still advances it. read(byte[],int,int) and skipFully add only what was
     * actually consumed.
     */
    public int position;
    /**
     * Allocated with 8192 bytes the first time skip() makes no progress, then reused by later
     * skips.
     */
    public byte[] scratchBuffer;
    /**
     * -1 means unknown. Otherwise it is the total source length, taken from a wrapped
     * EndianDataInputStream or from the byte array.
     */
    public int streamLength;

    /**
     * Starts as BIG_ENDIAN and may be changed between reads. Only readShort, readUnsignedShort,
     * readInt and readLong, and through them readFloat and readDouble, consult it.
     */
    public ByteOrder byteOrder;

    public EndianDataInputStream(InputStream input) {
        this(input, 0);
    }

    /**
     * The int argument is not used.
     */
    public EndianDataInputStream(InputStream input, int ignored) {
        this.input = new DataInputStream(input);
        this.input.mark(0);
        this.position = 0;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        // Only a wrapped EndianDataInputStream passes on its known length; any other stream leaves
        // it at -1.
        this.streamLength = input instanceof EndianDataInputStream ? ((EndianDataInputStream) input).streamLength : -1;
    }

    public EndianDataInputStream(byte[] data) {
        this((InputStream) new ByteArrayInputStream(data));
        this.streamLength = data.length;
    }

    // Skips exactly count bytes, falling back to reading into a scratch buffer when skip() makes no progress.
    public final void skipFully(int count) throws IOException {
        int step;
        int total;
        int skipped = 0;
        // Each pass first tries skip(). If that returns 0 or less, it reads up to 8192 bytes into
        // the scratch buffer instead. For count 20000 with skip() always returning 0, the passes
        // read 8192, 8192 and 3616 bytes.
        while (skipped < count && count - skipped > 0) {
            step = (int) this.input.skip((long) (count - skipped));
            if (step > 0) {
                total = step + skipped;
            } else if (this.scratchBuffer == null) {
                this.scratchBuffer = new byte[8192];
                total = skipped;
            } else {
                total = skipped;
            }
            if (step <= 0) {
                int min = Math.min(8192, count - total);
                step = this.input.read(this.scratchBuffer, 0, min);
                // Running out of data throws before position is updated, so a failed skip leaves
                // position unchanged.
                if (step == -1) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
                total += step;
            }
            skipped = total;
        }
        this.position += skipped;
    }

    @Override
    public final int available() throws IOException {
        return this.input.available();
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        this.position++;
        return this.input.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.input.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        this.position++;
        int read = this.input.read();
        if (read >= 0) {
            return (byte) read;
        }
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        // Delegates to DataInputStream, which reads chars big-endian whatever byteOrder says.
        return this.input.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        this.position += buffer.length;
        this.input.readFully(buffer);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        int read = this.input.read();
        int read2 = this.input.read();
        int read3 = this.input.read();
        int read4 = this.input.read();
        // A read() result of -1 makes the OR negative, so a single test catches any missing byte.
        if ((read | read2 | read3 | read4) < 0) {
            throw new EOFException();
        } else if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Bytes 12 34 56 78 (hex) give 0x78563412 here and 0x12345678 in the big-endian
            // branch.
            return (read4 << 24) + (read3 << 16) + (read2 << 8) + read;
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (read << 24) + (read2 << 16) + (read3 << 8) + read4;
        }
        // Reached only when byteOrder is neither constant, for example null; the method then
        // returns 0.
        io.sentry.android.core.performance.a.d(this.byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        int read = this.input.read();
        int read2 = this.input.read();
        int read3 = this.input.read();
        int read4 = this.input.read();
        int read5 = this.input.read();
        int read6 = this.input.read();
        int read7 = this.input.read();
        int read8 = this.input.read();
        if ((read | read2 | read3 | read4 | read5 | read6 | read7 | read8) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (((long) read8) << 56) + (((long) read7) << 48) + (((long) read6) << 40) + (((long) read5) << 32) + (((long) read4) << 24) + (((long) read3) << 16) + (((long) read2) << 8) + ((long) read);
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (((long) read) << 56) + (((long) read2) << 48) + (((long) read3) << 40) + (((long) read4) << 32) + (((long) read5) << 24) + (((long) read6) << 16) + (((long) read7) << 8) + ((long) read8);
        }
        io.sentry.android.core.performance.a.d(this.byteOrder, "Invalid byte order: ");
        return 0L;
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        int read = this.input.read();
        int read2 = this.input.read();
        if ((read | read2) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The cast to short keeps the sign, so bytes FF FF read as -1. readUnsignedShort
            // returns 65535 for the same bytes.
            return (short) ((read2 << 8) + read);
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((read << 8) + read2);
        }
        io.sentry.android.core.performance.a.d(this.byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final String readUTF() throws IOException {
        // Counts the two-byte length prefix that DataInputStream.readUTF consumes before the
        // characters.
        this.position += 2;
        String text = this.input.readUTF();
        // Adds the modified UTF-8 width of each character that followed the length prefix.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // For "aé" this adds 1 + 2, so the whole call advances position by 5.
            this.position += (c >= 0x0001 && c <= 0x007F) ? 1 : (c <= 0x07FF ? 2 : 3);
        }
        return text;
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.input.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        int read = this.input.read();
        int read2 = this.input.read();
        if ((read | read2) < 0) {
            throw new EOFException();
        }
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (read2 << 8) + read;
        }
        if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return (read << 8) + read2;
        }
        io.sentry.android.core.performance.a.d(this.byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int count) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.position += length;
        this.input.readFully(buffer, offset, length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.input.read(buffer, offset, length);
        // An EOF result of -1 and a zero-length read both leave position unchanged.
        if (read > 0) {
            this.position += read;
        }
        return read;
    }
}
