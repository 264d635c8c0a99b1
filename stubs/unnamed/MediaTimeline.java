// Stands in for the media library's timeline: the items of a playlist as windows, one period each.
package unnamed;

import android.util.Pair;

public abstract class MediaTimeline {
    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract int getIndexOfPeriod(Object uid);

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** The period uid and position (us) of a window position; an unset position means the window's default. */
    public final Pair getPeriodPositionUs(TimelineWindow window, TimelineWindow period, int windowIndex,
            long windowPositionUs) {
        getWindow(windowIndex, window, 0L);
        long positionUs = windowPositionUs == -9223372036854775807L ? window.defaultPositionUs : windowPositionUs;
        return Pair.create(window.uid, positionUs);
    }
}
