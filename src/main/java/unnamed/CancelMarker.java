package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Holds a cancellation cause; two shared instances are created unless the flag is set.
 */
public final class CancelMarker {

    public static CancelMarker CANCELLED;
    public static CancelMarker CANCELLED_LITE;

    public final Throwable cause;

    static {
        // With the flag on, both shared markers stay null, so code reading CANCELLED or
        // CANCELLED_LITE must handle null.
        if (DebugFlags.enabled) {
            CANCELLED = null;
            CANCELLED_LITE = null;
        } else {
            CANCELLED = new CancelMarker(null);
            CANCELLED_LITE = new CancelMarker(null);
        }
    }

    public CancelMarker(CancellationException cause) {
        this.cause = cause;
    }
}
