/*
 * Delegates to the wrapped timeline and swaps uids in what it returns. Period uids equal to
 * periodUid are reported as PLACEHOLDER_UID, and getIndexOfPeriod maps that placeholder back. This
 * lets a uid taken from getUidOfPeriod still resolve to its index.
 */
package unnamed;

import java.util.Objects;

/**
 * Wraps a timeline and replaces the given window and period uids with placeholder uids.
 */
public final class PlaceholderUidTimeline extends ForwardingTimeline {
    /**
     * Compared by identity in getIndexOfPeriod, so only this exact object is translated.
     */
    public static final Object PLACEHOLDER_UID = new Object();
    public final Object windowUid;
    public final Object periodUid;

    public PlaceholderUidTimeline(MediaTimeline timeline, Object windowUid, Object periodUid) {
        super(timeline);
        this.windowUid = windowUid;
        this.periodUid = periodUid;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // With periodUid null, the placeholder is passed through unchanged.
        if (PLACEHOLDER_UID == uid && this.periodUid != null) {
            uid = this.periodUid;
        }
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        this.timeline.getPeriod(periodIndex, period, setIds);
        // The uid is replaced only when setIds asks for ids to be filled.
        if (Objects.equals(period.uid, this.periodUid) && setIds) {
            period.uid = PLACEHOLDER_UID;
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object uidOfPeriod = this.timeline.getUidOfPeriod(periodIndex);
        return Objects.equals(uidOfPeriod, this.periodUid) ? PLACEHOLDER_UID : uidOfPeriod;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        // The window uid becomes the shared single-window uid, not PLACEHOLDER_UID.
        if (Objects.equals(window.uid, this.windowUid)) {
            window.uid = TimelineWindow.SINGLE_WINDOW_UID;
        }
        return window;
    }
}
