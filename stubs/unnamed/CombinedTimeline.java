// Stands in for the media library's playlist timeline: one window per media source holder, the holder as its uid.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CombinedTimeline extends MediaTimeline {
    public final List holders;
    public final ShuffleState shuffleOrder;

    public CombinedTimeline(List holders, ShuffleState shuffleOrder) {
        this.holders = new ArrayList(holders);
        this.shuffleOrder = shuffleOrder;
    }

    @Override
    public final int getWindowCount() {
        return this.holders.size();
    }

    @Override
    public final int getPeriodCount() {
        return this.holders.size();
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return this.holders.indexOf(uid);
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        PlaybackSource source = (PlaybackSource) this.holders.get(windowIndex);
        window.uid = source;
        window.durationUs = source.durationUs;
        window.isDynamic = source.durationUs == -9223372036854775807L;
        // This stub ignores defaultPositionProjectionUs and starts every window at 0, unlike the
        // media library, which projects a dynamic window's default position.
        window.defaultPositionUs = 0L;
        return window;
    }
}
