package unnamed;

/**
 * Stand-in for the media engine's ad layout of a period; c is the layout of a period without ads.
 */
public final class n4 {
    public static final n4 c = new n4(0);
    public final int adGroupCount;

    public n4(int adGroupCount) {
        this.adGroupCount = adGroupCount;
    }
}
