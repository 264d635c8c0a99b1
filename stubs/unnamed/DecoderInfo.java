// Stands in for the media library's codec info: a decoder's name, MIME type and what it can do.
package unnamed;

public final class DecoderInfo {
    public final String name;
    public final String mimeType;
    public final boolean detachedSurfaceSupported;

    public DecoderInfo(String name, String mimeType, boolean detachedSurfaceSupported) {
        this.name = name;
        this.mimeType = mimeType;
        this.detachedSurfaceSupported = detachedSurfaceSupported;
    }
}
