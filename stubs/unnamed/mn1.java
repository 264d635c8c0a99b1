// Stands in for the media library's fragmented-MP4 extractor, built with the resolver of subtitle
// formats and its flags; it decodes nothing (see gg0).
package unnamed;

public final class mn1 implements gg0 {
    public final Resolver subtitleResolver;
    public final int flags;

    public mn1(Resolver subtitleResolver, int flags) {
        this.subtitleResolver = subtitleResolver;
        this.flags = flags;
    }
}
