// Stands in for the media library's default DRM session manager provider.
package unnamed;

public final class DrmProviders {
    public static final DrmProvider DEFAULT = new DrmProvider();
}
