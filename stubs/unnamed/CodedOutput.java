// Stands in for the protobuf runtime's output of the wire format: tags, varints (unsigned, low 7
// bits first), little-endian fixed-width values and length-prefixed bytes and strings, written to
// an OutputStream.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes each byte straight to the stream; protobuf's CodedOutputStream over an OutputStream
 * buffers, so its bytes appear only after flush(), which this stub lacks.
 */
public final class CodedOutput {
    public final OutputStream out;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint32((fieldNumber << 3) | wireType);
    }

    public final void writeVarint32(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            this.out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.out.write(value);
    }

    public final void writeVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            this.out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.out.write((int) value);
    }

    /** A negative int32 is written sign-extended, as ten bytes. */
    public final void writeInt32(int value) throws IOException {
        if (value >= 0) {
            writeVarint32(value);
        } else {
            writeVarint64(value);
        }
    }

    public final void writeFixed32(int value) throws IOException {
        for (int i = 0; i < 4; i++) {
            this.out.write((value >> (8 * i)) & 0xFF);
        }
    }

    public final void writeFixed64(long value) throws IOException {
        for (int i = 0; i < 8; i++) {
            this.out.write((int) (value >> (8 * i)) & 0xFF);
        }
    }

    public final void writeRawByte(byte value) throws IOException {
        this.out.write(value);
    }

    public final void writeRaw(byte[] bytes, int offset, int length) throws IOException {
        this.out.write(bytes, offset, length);
    }

    public final void writeBytes(ByteChunk bytes) throws IOException {
        writeVarint32(bytes.size());
        writeRaw(bytes.bytes, 0, bytes.size());
    }

    public final void writeString(String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarint32(bytes.length);
        writeRaw(bytes, 0, bytes.length);
    }
}
