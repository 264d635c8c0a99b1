// Stands in for the media engine's default subtitle parser factory. The media engine here is a
// stand-in that decodes nothing, so it accepts no format and makes no parser.
package unnamed;

public final class h6 implements Resolver {

    @Override
    public final boolean accepts(rp0 format) {
        return false;
    }

    @Override
    public final ku2 resolve(rp0 format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public final int getPriority(rp0 format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }
}
