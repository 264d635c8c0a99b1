// Stands in for the media library's decoder initialization exception: the MIME type and the decoder tried.
package unnamed;

public final class TrackException extends Exception {
    public final String mimeType;
    public final ManifestInfo codecInfo;

    public TrackException(String message, String mimeType, ManifestInfo codecInfo) {
        super(message);
        this.mimeType = mimeType;
        this.codecInfo = codecInfo;
    }
}
