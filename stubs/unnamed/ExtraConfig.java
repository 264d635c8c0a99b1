// Stands in for the media library's DRM configuration of an item; the stand-in engine plays no protected content.
package unnamed;

public final class ExtraConfig {
}
