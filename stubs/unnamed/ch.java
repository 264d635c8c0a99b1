// Stands in for the media engine's renderer capability flags under their short name: p(flags,
// allowExceeds) tells whether the format support in the low three bits says handled (4), or, when
// allowExceeds is set, handled beyond the renderer's stated capabilities (3).
package unnamed;

public final class ch {
    public static boolean p(int supportFlags, boolean allowExceedsCapabilities) {
        int formatSupport = supportFlags & 7;
        return formatSupport == 4 || (allowExceedsCapabilities && formatSupport == 3);
    }
}
