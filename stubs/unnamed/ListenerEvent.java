// Stands in for the media library's listener event: one player callback, picked by kind, delivered to a listener.
package unnamed;

/**
 * Calls one PlayerListener callback chosen by kind: kinds 0 to 6 pass value on (kind 5 also reason
 * and both positions), kind 7 reports a release timeout error, and any other kind, such as -1,
 * does nothing.
 */
public class ListenerEvent {
    public final int kind;
    public final Object value;
    public final Object oldValue;
    public final int reason;

    public ListenerEvent() {
        this(-1, null, null, 0);
    }

    public ListenerEvent(int kind) {
        this(kind, null, null, 0);
    }

    public ListenerEvent(int kind, Object value) {
        this(kind, value, null, 0);
    }

    public ListenerEvent(int kind, Object value, Object oldValue, int reason) {
        this.kind = kind;
        this.value = value;
        this.oldValue = oldValue;
        this.reason = reason;
    }

    public void invoke(Object target) {
        PlayerListener listener = (PlayerListener) target;
        switch (this.kind) {
            case 0:
                listener.onPlaybackStateChanged((Integer) this.value);
                return;
            case 1:
                listener.onIsPlayingChanged((Boolean) this.value);
                return;
            case 2:
                listener.onTracksChanged((t03) this.value);
                return;
            case 3:
                listener.onVideoSizeChanged((l73) this.value);
                return;
            case 4:
                listener.onPlayerError((f12) this.value);
                return;
            case 5:
                listener.onPositionDiscontinuity(this.reason, (PlayerPosition) this.oldValue, (PlayerPosition) this.value);
                return;
            case 6:
                listener.onCuesChanged((tw) this.value);
                return;
            case 7:
                // The playback thread did not confirm release in time.
                listener.onPlayerError(new f12("Player release timed out.", new java.util.concurrent.TimeoutException("Player release timed out."), 1003));
                return;
            default:
        }
    }
}
