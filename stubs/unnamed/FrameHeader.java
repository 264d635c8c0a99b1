// Stands in for the media library's WAV format header as a constant-bitrate seeker reads it: the
// sample rate and the bytes of one block of frames.
package unnamed;

public final class FrameHeader {
    public final int sampleRate;
    public final int bytesPerFrame;

    public FrameHeader(int sampleRate, int bytesPerFrame) {
        this.sampleRate = sampleRate;
        this.bytesPerFrame = bytesPerFrame;
    }
}
