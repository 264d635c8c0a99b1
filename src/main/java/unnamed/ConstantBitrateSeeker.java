/*
 * Maps between time and byte offset for a stream of equal-sized frames that starts at
 * firstFramePosition. Frame n starts at firstFramePosition + n × bytesPerFrame. framesToTimeUs
 * turns frame indexes into microseconds, both for the duration and for seek points.
 */
package unnamed;

import java.math.RoundingMode;

public final class ConstantBitrateSeeker implements SeekMap {
    public final long durationUs;
    public final long frameCount;
    public final long firstFramePosition;

    public final FrameHeader header;
    public final int framesPerSecond;

    public ConstantBitrateSeeker(FrameHeader header, int framesPerSecond, long firstFramePosition, long pos) {
        this.header = header;
        this.framesPerSecond = framesPerSecond;
        this.firstFramePosition = firstFramePosition;
        // Integer division drops a trailing partial frame. For example, a 10,000-byte span with
        // 400-byte frames gives 25 frames.
        long totalFrames = (pos - firstFramePosition) / header.bytesPerFrame;
        frameCount = totalFrames;
        durationUs = framesToTimeUs(totalFrames);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        FrameHeader header = this.header;
        // This is the inverse of framesToTimeUs, truncated. With sampleRate 48000 and
        // framesPerSecond 1152, a target of 2,410,000 µs gives frame 100 (100.4 truncated), which
        // maps back to 2,400,000 µs.
        long l = header.sampleRate * timeUs / (framesPerSecond * 1000000L);
        long framePosition = ArrayUtils.clamp(l, 0L, frameCount - 1L);
        int framePos = header.bytesPerFrame;
        long pos = firstFramePosition;
        long ts = pos + framePos * framePosition;
        long startTs = framesToTimeUs(framePosition);
        SeekPoint seekStart = new SeekPoint(startTs, ts);

        // A second point at the next frame (2,424,000 µs in the example) brackets the target,
        // unless the frame lands exactly on it or is the last one.
        if (startTs < timeUs && framePosition != frameCount - 1L) {
            long newPos = framePosition + 1L;
            long p2 = framesToTimeUs(newPos);
            pos = firstFramePosition;
            framePos = header.bytesPerFrame;
            ts = pos + framePos * newPos;
            SeekPoint seekEnd = new SeekPoint(p2, ts);

            return new SeekPoints(seekStart, seekEnd);
        }
        return new SeekPoints(seekStart, seekStart);

    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    /**
     * Computes frames × framesPerSecond × 1,000,000 ÷ sampleRate, rounded down. For example, 100
     * frames × 1152 at 48000 gives 2,400,000 µs.
     */
    public final long framesToTimeUs(long frames) {
        long adjusted = frames * framesPerSecond;
        FrameHeader header = this.header;
        return ArrayUtils.multiplyDivide(adjusted, 1000000L,
            header.sampleRate, RoundingMode.DOWN);


    }
}
