package unnamed;

/** The player's stats for the overlay: what plays, how it is decoded and delivered. */
public final class PlaybackReport extends StreamInfo {
    public final String videoCodec;
    public final String videoMimeType;
    public final int width;
    public final int height;
    public final int droppedVideoFrames;
    public final long frameOffsetUs;
    public final String audioCodec;
    public final int channelCount;
    public final int sampleRate;
    public final int droppedAudioBuffers;
    public final String colorSpace;
    public final String hdrType;
    public final String colorRange;
    public final boolean isHdr;
    public final long bitrateEstimate;
    public final long bufferedDurationMs;
    public final String decoder;
    public final boolean hardwareAudio;
    public final String url;
    public final String delivery;
    public final int frameOffsetCount;

    public PlaybackReport(String videoCodec, String videoMimeType, int width, int height, float frameRate,
            int droppedVideoFrames, long frameOffsetUs, String audioCodec, String audioMimeType, int channelCount,
            int sampleRate, int droppedAudioBuffers, String colorSpace, String hdrType, String colorRange, boolean isHdr,
            long bitrateEstimate, long bufferedDurationMs, String decoder, boolean hardwareAudio, String url,
            String delivery, float measuredFrameRate, Float displayRefreshRate, int frameOffsetCount) {
        this.videoCodec = videoCodec;
        this.videoMimeType = videoMimeType;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.droppedVideoFrames = droppedVideoFrames;
        this.frameOffsetUs = frameOffsetUs;
        this.audioCodec = audioCodec;
        this.audioMimeType = audioMimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.droppedAudioBuffers = droppedAudioBuffers;
        this.colorSpace = colorSpace;
        this.hdrType = hdrType;
        this.colorRange = colorRange;
        this.isHdr = isHdr;
        this.bitrateEstimate = bitrateEstimate;
        this.bufferedDurationMs = bufferedDurationMs;
        this.decoder = decoder;
        this.hardwareAudio = hardwareAudio;
        this.url = url;
        this.delivery = delivery;
        this.sourceFrameRate = measuredFrameRate;
        this.displayRefreshRate = displayRefreshRate;
        this.frameOffsetCount = frameOffsetCount;
    }
}
