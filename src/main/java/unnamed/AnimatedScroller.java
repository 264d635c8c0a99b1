package unnamed;

import android.widget.ListView;

/**
 * Scrolls a list by itself while a drag rests near its edge: each frame moves targetList by an
 * amount taken from the envelope (see MultiTaskRunnable kind 1). direction is -1 (up) or 1 (down).
 */
public final class AnimatedScroller {
    public final ListHost targetView;
    public final ListView targetList;
    public final FadeEnvelope envelope;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public int direction;

    public AnimatedScroller(ListHost list, FadeEnvelope envelope) {
        this.targetView = list;
        this.targetList = list;
        this.envelope = envelope;
    }

    public final boolean canScroll() {
        return this.direction != 0 && this.targetList.canScrollList(this.direction);
    }
}
