// Stands in for the media library's format: what is known of one track (MIME type, codecs, size, rate, language).
package unnamed;

public class Format2 {
    public final String id;
    public final String label;
    public final String language;
    public final String mimeType;
    public final int flags;
    public final int width;
    public final Object drmInitData;

    public Format2(String id, String label, String language, String mimeType, int flags, int width) {
        this.id = id;
        this.label = label;
        this.language = language;
        this.mimeType = mimeType;
        this.flags = flags;
        this.width = width;
        this.drmInitData = null;
    }

    @Override
    public String toString() {
        return "Format(" + this.id + ", " + this.label + ", " + this.mimeType + ", " + this.language + ")";
    }
}
