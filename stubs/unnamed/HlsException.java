// Stands in for the media library's decoder exception: the decoder that failed.
package unnamed;

public final class HlsException extends Exception {
    public final ManifestInfo manifestInfo;

    public HlsException(String message, ManifestInfo manifestInfo) {
        super(message);
        this.manifestInfo = manifestInfo;
    }
}
