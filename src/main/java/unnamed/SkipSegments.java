package unnamed;

/**
 * The skippable parts of one episode, as the skip-segments service answers them; each may be null.
 */
public final class SkipSegments {
    public final SkipSegment intro;
    public final SkipSegment recap;
    public final SkipSegment outro;

    public SkipSegments(SkipSegment intro, SkipSegment recap, SkipSegment outro) {
        this.intro = intro;
        this.recap = recap;
        this.outro = outro;
    }
}
