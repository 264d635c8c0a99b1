// Stands in for the media library's placeholder timeline of an item whose source is not prepared
// yet: one dynamic window of unknown duration (uid TimelineWindow.PLACEHOLDER_WINDOW) holding one
// period (uid PlaceholderUidTimeline.PLACEHOLDER_UID).
package unnamed;

public final class ItemPlaceholderTimeline extends MediaTimeline {
    public final PlaybackItem playbackItem;

    public ItemPlaceholderTimeline(PlaybackItem playbackItem) {
        this.playbackItem = playbackItem;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return uid == PlaceholderUidTimeline.PLACEHOLDER_UID ? 0 : -1;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        window.uid = TimelineWindow.PLACEHOLDER_WINDOW;
        window.durationUs = -9223372036854775807L;
        window.defaultPositionUs = 0L;
        window.isDynamic = true;
        return window;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        period.uid = setIds ? PlaceholderUidTimeline.PLACEHOLDER_UID : null;
        period.durationUs = -9223372036854775807L;
        period.positionInWindowUs = 0L;
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        return PlaceholderUidTimeline.PLACEHOLDER_UID;
    }
}
