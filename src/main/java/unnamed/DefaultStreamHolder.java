/*
 * A TimeRange built from a TimestampState, either given directly or taken from a ClippingBuilder's
 * toState().
 */
package unnamed;

public final class DefaultStreamHolder extends TimeRange {
    static {
        TimestampState timestampState = new TimestampState();
        new DefaultStreamHolder(timestampState);
    }

    public DefaultStreamHolder(TimestampState state) {
        super(state);
    }

    public DefaultStreamHolder(ClippingBuilder clipping) {
        super(clipping.toState());
    }
}
