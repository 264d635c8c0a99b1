// Stands in for the media engine's audio format of a PCM processor's input or output: sample rate,
// channel count and encoding, with the bytes one frame takes (-1 when the encoding isn't linear PCM).
package unnamed;

public final class PcmFormat {
    public static final PcmFormat NOT_SET = new PcmFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    public final int bytesPerFrame;

    public PcmFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        int depth = byteDepth(encoding);
        this.bytesPerFrame = depth > 0 ? depth * channelCount : -1;
    }

    static int byteDepth(int encoding) {
        switch (encoding) {
            case 3:
                return 1;
            case 2:
            case 268435456:
                return 2;
            case 21:
            case 1342177280:
                return 3;
            case 4:
            case 22:
            case 1610612736:
                return 4;
            default:
                return -1;
        }
    }

    @Override
    public String toString() {
        return "AudioFormat[sampleRate=" + this.sampleRate + ", channelCount=" + this.channelCount + ", encoding=" + this.encoding + "]";
    }
}
