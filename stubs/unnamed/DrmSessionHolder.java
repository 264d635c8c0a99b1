// Stands in for the media engine's DRM session. This stand-in decrypts nothing: kind 16 is a
// session that failed to open and holds its error.
package unnamed;

public final class DrmSessionHolder {
    public final int kind;
    public final DrmSessionFailure error;

    public DrmSessionHolder(int kind, DrmSessionFailure error) {
        this.kind = kind;
        this.error = error;
    }

}
