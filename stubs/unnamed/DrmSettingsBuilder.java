// Stands in for the media engine's DRM settings builder of a media item; no DRM is ever set up.
package unnamed;

public final class DrmSettingsBuilder {
}
