// Stands in for the media library's timeline: the items of a playlist as windows, one period each.
package unnamed;

import android.util.Pair;

import java.util.Collections;

public abstract class MediaTimeline {
    /** A timeline without windows. */
    public static final MediaTimeline EMPTY = new CombinedTimeline(Collections.emptyList(), null);

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract int getIndexOfPeriod(Object uid);

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window) {
        return getWindow(windowIndex, window, 0L);
    }

    /** Each window holds one period under the window's uid, starting where the window starts. */
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        TimelineWindow window = getWindow(periodIndex, new TimelineWindow(), 0L);
        period.uid = setIds ? window.uid : null;
        period.durationUs = window.durationUs;
        period.positionInWindowUs = 0L;
        return period;
    }

    public Object getUidOfPeriod(int periodIndex) {
        return getWindow(periodIndex, new TimelineWindow(), 0L).uid;
    }

    public final TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    /** The period uid and the position (us) in that period of a window position; unset means the window's default. */
    public final Pair getPeriodPosition(TimelineWindow window, TimelinePeriod period, int windowIndex,
            long windowPositionUs) {
        getWindow(windowIndex, window, 0L);
        long positionUs = windowPositionUs == -9223372036854775807L ? window.defaultPositionUs : windowPositionUs;
        getPeriod(windowIndex, period, true);
        return Pair.create(period.uid, positionUs - period.positionInWindowUs);
    }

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
