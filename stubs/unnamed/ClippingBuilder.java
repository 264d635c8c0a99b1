// Stands in for the media library's clipping configuration builder: where an item starts and ends.
package unnamed;

public final class ClippingBuilder {
    public long startPositionUs;
    public long endPositionUs = Long.MIN_VALUE;
    public boolean relativeToLiveWindow;

    public final TimestampState toState() {
        TimestampState state = new TimestampState(0);
        state.delayMillis = this.startPositionUs;
        state.lastSeenMillis = this.endPositionUs;
        state.enabled = this.relativeToLiveWindow;
        return state;
    }
}
