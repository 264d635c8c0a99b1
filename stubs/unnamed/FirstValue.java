// Stands in for the media library's format as the player listener reads it.
package unnamed;

/**
 * Format2 always gets flags 0 here, unlike the media library's format, which keeps its selection
 * flags.
 */
public class FirstValue extends Format2 {
    public final String sampleMimeType;
    public final String codecs;
    public final int height;
    public final float frameRate;
    public final int channelCount;
    public final int sampleRate;
    public final int roleFlags;
    public final int bitrate;
    public final ColorDetails colorInfo;

    public FirstValue(String id, String label, String language, String sampleMimeType, String codecs, int width,
            int height, float frameRate, int channelCount, int sampleRate, int roleFlags, int bitrate,
            ColorDetails colorInfo) {
        super(id, label, language, sampleMimeType, 0, width);
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.height = height;
        this.frameRate = frameRate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.roleFlags = roleFlags;
        this.bitrate = bitrate;
        this.colorInfo = colorInfo;
    }
}
