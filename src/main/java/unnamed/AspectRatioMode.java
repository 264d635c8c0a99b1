package unnamed;

/**
 * How the video fills the screen; the controls step through ENTRIES in this order. FORCE_4_3 fits
 * the picture as 4:3 whatever the stream says.
 */
public enum AspectRatioMode {
    FIT,
    FILL,
    ZOOM,
    FIT_HEIGHT,
    FIT_WIDTH,
    FORCE_4_3;

    public static final EnumValueList ENTRIES = new EnumValueList(values());
}
