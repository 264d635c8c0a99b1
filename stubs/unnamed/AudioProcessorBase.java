// Stands in for the media engine's base audio processor: keeps the input and output formats, the
// output buffer that subclasses fill through replaceOutputBuffer, and the end-of-stream state;
// subclasses process input in queueInput and react in the on* hooks.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioProcessorBase {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public PcmFormat inputFormat;
    public PcmFormat outputFormat;
    public PcmFormat pendingInputFormat;
    public PcmFormat pendingOutputFormat;
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;
    public boolean inputEnded;

    public abstract void queueInput(ByteBuffer input);

    public PcmFormat onConfigure(PcmFormat format) throws UnsupportedFormatException {
        return format;
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    public long getDurationAfterProcessorApplied(long durationUs) {
        return durationUs;
    }

    public final PcmFormat configure(PcmFormat format) throws UnsupportedFormatException {
        this.pendingInputFormat = format;
        this.pendingOutputFormat = onConfigure(format);
        return isActive() ? this.pendingOutputFormat : format;
    }

    public boolean isActive() {
        return this.pendingOutputFormat != null && this.pendingOutputFormat != PcmFormat.NOT_SET;
    }

    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    public ByteBuffer getOutput() {
        ByteBuffer output = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return output;
    }

    public boolean isEnded() {
        return this.inputEnded && this.outputBuffer == EMPTY_BUFFER;
    }

    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    public final void reset() {
        flush();
        this.buffer = EMPTY_BUFFER;
        this.inputFormat = null;
        this.outputFormat = null;
        this.pendingInputFormat = null;
        this.pendingOutputFormat = null;
        onReset();
    }

    /** Returns a cleared buffer of at least size bytes that becomes the next output. */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }
        this.outputBuffer = this.buffer;
        return this.buffer;
    }
}
