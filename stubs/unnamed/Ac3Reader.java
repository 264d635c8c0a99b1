// Stands in for the media engine's AC-3 elementary stream reader (the engine is not rebuilt, no
// decoding): it finds the sync frames in what it is given and moves its clock on by each frame's
// 1536 samples at the frame's sample rate.
package unnamed;

public final class Ac3Reader {
    public static final int SAMPLES_PER_FRAME = 1536;
    private static final int[] SAMPLE_RATES = {48000, 44100, 32000};

    public final String mimeType;
    public ExtractorSink output;
    public CompletionCallback trackIds;
    public long timeUs;
    public int frameCount;
    public int lastByte = -1;

    public Ac3Reader(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void createTracks(ExtractorSink output, CompletionCallback trackIds) {
        this.output = output;
        this.trackIds = trackIds;
    }

    public final void seek() {
        this.lastByte = -1;
        this.frameCount = 0;
    }

    /** Reads the data to its limit; a sync word 0x0B77 followed by a readable sample-rate code counts as one frame. */
    public final void consume(Event data) {
        while (data.bytesLeft() > 0) {
            int current = data.readUnsignedByte();
            if (this.lastByte == 0x0B && current == 0x77 && data.bytesLeft() >= 3) {
                int sampleRateCode = (data.data[data.position + 2] & 0xC0) >> 6;
                if (sampleRateCode < SAMPLE_RATES.length) {
                    this.frameCount++;
                    this.timeUs += SAMPLES_PER_FRAME * 1000000L / SAMPLE_RATES[sampleRateCode];
                }
            }
            this.lastByte = current;
        }
    }
}
