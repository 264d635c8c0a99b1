// Stands in for the media library's FLAC STREAMINFO block: the stream values a frame header is
// checked against.
package unnamed;

public final class FlacStreamInfo {
    public final int minBlockSizeSamples;
    public final int maxBlockSizeSamples;
    public final int sampleRate;
    public final int sampleRateLookupKey;
    public final int channels;
    public final int bitsPerSample;
    public final long totalSamples;

    public FlacStreamInfo(int minBlockSizeSamples, int maxBlockSizeSamples, int sampleRate, int sampleRateLookupKey,
            int channels, int bitsPerSample, long totalSamples) {
        this.minBlockSizeSamples = minBlockSizeSamples;
        this.maxBlockSizeSamples = maxBlockSizeSamples;
        this.sampleRate = sampleRate;
        this.sampleRateLookupKey = sampleRateLookupKey;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
    }
}
