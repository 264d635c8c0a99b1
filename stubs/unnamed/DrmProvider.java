// Stands in for the media library's DRM session manager provider; the stand-in engine plays no protected content.
package unnamed;

public final class DrmProvider {
}
