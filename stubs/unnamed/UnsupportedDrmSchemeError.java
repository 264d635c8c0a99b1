// Stands in for the media engine's DRM error raised when no DRM scheme is supported.
package unnamed;

public final class UnsupportedDrmSchemeError extends Exception {
    public UnsupportedDrmSchemeError() {
        super("DRM scheme not supported");
    }
}
