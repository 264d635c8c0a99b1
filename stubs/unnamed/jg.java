// Stands in for the media library's base audio processor under its short name, with formats as vb:
// i(format) is the subclass's configure hook (vb.e: the processor is inactive), e(input) processes
// input into the buffer m(size) gives; b and c are the input and output formats in use, taken over
// from the configured ones on flush().
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class jg {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public vb b = vb.e;
    public vb c = vb.e;
    public vb pendingInputFormat = vb.e;
    public vb pendingOutputFormat = vb.e;
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;

    public abstract vb i(vb format) throws yb;

    public abstract void e(ByteBuffer input);

    public final vb configure(vb format) throws yb {
        this.pendingInputFormat = format;
        this.pendingOutputFormat = i(format);
        return this.pendingOutputFormat.equals(vb.e) ? format : this.pendingOutputFormat;
    }

    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.b = this.pendingInputFormat;
        this.c = this.pendingOutputFormat;
    }

    /** Returns a cleared buffer of at least size bytes that becomes the next output. */
    public final ByteBuffer m(int size) {
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }
        this.outputBuffer = this.buffer;
        return this.buffer;
    }

    public final ByteBuffer getOutput() {
        ByteBuffer output = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return output;
    }
}
