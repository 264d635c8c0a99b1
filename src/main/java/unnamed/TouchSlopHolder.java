package unnamed;

/** The distance in pixels a touch may move before it counts as a drag. */
public final class TouchSlopHolder {
    public final float touchSlop;

    public TouchSlopHolder(float touchSlop) {
        this.touchSlop = touchSlop;
    }
}
