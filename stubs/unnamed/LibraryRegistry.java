// Stands in for the media library's registry of loaded library modules.
package unnamed;

public final class LibraryRegistry {
    public static String registeredModules = "media3.common, media3.exoplayer";
}
