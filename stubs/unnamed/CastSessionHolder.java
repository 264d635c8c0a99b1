// Stands in for the cast library's session manager entry: the session and the wake lock held while
// it starts. No session ever connects, since cast finds no device.
package unnamed;

import android.os.PowerManager;

public final class CastSessionHolder {
    public final Session session;
    public PowerManager.WakeLock wakeLock;

    public CastSessionHolder(Session session) {
        this.session = session;
    }

    public final void releaseWakeLockOnTimeout() {
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }
}
