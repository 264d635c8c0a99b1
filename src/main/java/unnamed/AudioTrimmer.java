/*
 * Drops a set number of PCM frames from the start of a stream and holds back a set number at its
 * end. Leading frames are removed by a byte countdown. Trailing frames sit in paddingBuffer, a
 * window of the most recent bytes, and only bytes pushed out of that window are emitted. onFlush
 * sizes both from the frame counts and the input format. At end of stream, the held bytes are
 * counted as trimmed if a configure happened since the last flush, and otherwise getOutput
 * releases them.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class AudioTrimmer extends AudioProcessorBase {
    /**
     * Set by onConfigure and cleared by onFlush. While it is set, the next flush rebuilds the skip
     * count and padding buffer, and end of stream drops the held bytes.
     */
    public boolean active;
    public int leadingSilenceFrames;
    public byte[] paddingBuffer;
    public int pendingOutputSize;
    public int remainingSkipBytes;
    public int trailingSilenceFrames;
    /**
     * Counts frames, not bytes, because every addition divides a byte count by bytesPerFrame.
     */
    public long trimmedBytes;

    @Override
    public final boolean isEnded() {
        return super.isEnded() && pendingOutputSize == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        // Once the base has ended, the held bytes go out as one final buffer. Resetting
        // pendingOutputSize makes this happen only once.
        if (super.isEnded() && this.pendingOutputSize > 0) {
            ByteBuffer output = replaceOutputBuffer(this.pendingOutputSize);
            output.put(this.paddingBuffer, 0, this.pendingOutputSize).flip();
            this.pendingOutputSize = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int i = limit - position;
        if (i != 0) {
            // Leading bytes are consumed first, and output only begins once the skip countdown has
            // reached zero.
            int min = Math.min(i, this.remainingSkipBytes);
            this.trimmedBytes += min / inputFormat.bytesPerFrame;
            this.remainingSkipBytes -= min;
            byteBuffer.position(position + min);
            if (this.remainingSkipBytes <= 0) {
                int i2 = i - min;
                // Worked example with 4 bytes per frame, 2 trailing frames (an 8-byte window), 8
                // bytes held and 12 new bytes. length is 8+12-8 = 12, i3 = 8 emits every held
                // byte, and i4 = 4 emits the first 4 new bytes. The last 8 new bytes refill the
                // window.
                int length = (this.pendingOutputSize + i2) - this.paddingBuffer.length;
                ByteBuffer output = replaceOutputBuffer(length);
                int i3 = ArrayUtils.clamp(length, 0, this.pendingOutputSize);
                output.put(this.paddingBuffer, 0, i3);
                int i4 = ArrayUtils.clamp(length - i3, 0, i2);
                byteBuffer.limit(byteBuffer.position() + i4);
                output.put(byteBuffer);
                byteBuffer.limit(limit);
                int i5 = i2 - i4;
                int i6 = this.pendingOutputSize - i3;
                this.pendingOutputSize = i6;
                byte[] bArr = this.paddingBuffer;
                // Moves the unemitted tail of the held bytes to the front before appending new
                // input, so paddingBuffer stays in stream order.
                System.arraycopy(bArr, i3, bArr, 0, i6);
                byteBuffer.get(this.paddingBuffer, this.pendingOutputSize, i5);
                this.pendingOutputSize += i5;
                output.flip();
            }
        }
    }

    @Override
    public final long getDurationAfterProcessorApplied(long j) {
        // Subtracts the duration of both trimmed regions and never returns less than zero.
        return Math.max(0L, j - ArrayUtils.samplesToDurationUs(this.trailingSilenceFrames + this.leadingSilenceFrames, inputFormat.sampleRate));
    }

    @Override
    public final PcmFormat onConfigure(PcmFormat format) throws UnsupportedFormatException {
        if (ArrayUtils.isLinearPcm(format.encoding)) {
            this.active = true;
            // With nothing to trim, NOT_SET is returned instead of the format. Encodings that are
            // not linear PCM are refused.
            if (this.leadingSilenceFrames == 0 && this.trailingSilenceFrames == 0) {
                return PcmFormat.NOT_SET;
            }
            return format;
        }
        throw new UnsupportedFormatException(format);
    }

    @Override
    public final void onFlush() {
        if (this.active) {
            this.active = false;
            // Buffers are rebuilt only after a configure. A plain flush drops the held bytes but
            // keeps the remaining skip count.
            this.paddingBuffer = new byte[this.trailingSilenceFrames * inputFormat.bytesPerFrame];
            this.remainingSkipBytes = this.leadingSilenceFrames * inputFormat.bytesPerFrame;
        }
        this.pendingOutputSize = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (this.active) {
            int i = this.pendingOutputSize;
            if (i > 0) {
                this.trimmedBytes += i / inputFormat.bytesPerFrame;
            }
            this.pendingOutputSize = 0;
        }
    }

    @Override
    public final void onReset() {
        this.paddingBuffer = ArrayUtils.EMPTY_BYTE_ARRAY;
    }
}
