// Stands in for the media library's format as the player manager reads it.
package unnamed;

public final class StreamFormat extends FirstValue {
    public StreamFormat(String id, String label, String language, String sampleMimeType, String codecs, int width,
            int height, float frameRate, int channelCount, int sampleRate, int roleFlags, int bitrate,
            ColorDetails colorInfo) {
        super(id, label, language, sampleMimeType, codecs, width, height, frameRate, channelCount, sampleRate,
                roleFlags, bitrate, colorInfo);
    }

    /** A track type from the MIME type's top-level type: 1 audio, 2 video, 3 text, -1 unknown. */
    public final int trackType() {
        String mime = this.sampleMimeType;
        if (mime == null) {
            return -1;
        }
        if (mime.startsWith("audio/")) {
            return 1;
        }
        if (mime.startsWith("video/")) {
            return 2;
        }
        if (mime.startsWith("text/") || mime.startsWith("application/x-subrip") || mime.equals("application/ttml+xml")) {
            return 3;
        }
        return -1;
    }
}
