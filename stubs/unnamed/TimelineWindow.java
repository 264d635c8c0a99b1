// Stands in for the media library's timeline window: one item's uid, duration and default start.
package unnamed;

public final class TimelineWindow {
    public static final Object SINGLE_WINDOW_UID = new Object();
    public static final Object PLACEHOLDER_WINDOW = new Object();
    public Object uid = SINGLE_WINDOW_UID;
    public long durationUs = -9223372036854775807L;
    public long defaultPositionUs;
    public boolean isDynamic;
}
