// Stand-in for the Play services wake lock wrapper (library internal), counting acquires over
// Android's PowerManager wake lock.
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int heldCount;

    public WakeLockHolder(Context context, int levelAndFlags, String tag) {
        this.tag = tag;
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = manager.newWakeLock(levelAndFlags, tag);
        this.wakeLock.setReferenceCounted(false);
    }

    /**
     * Play services' wrapper also schedules its own release when the timeout ends; in this stub
     * only the platform lock times out, and heldCount stays as it was.
     */
    public final void acquire(long timeoutMs) {
        synchronized (this.lock) {
            this.heldCount++;
            this.wakeLock.acquire(timeoutMs);
        }
    }

    public final boolean isHeld() {
        synchronized (this.lock) {
            return this.heldCount > 0;
        }
    }

    public final void release() {
        synchronized (this.lock) {
            if (this.heldCount > 0) {
                this.heldCount--;
            }
            if (this.heldCount == 0 && this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }

    public final void forceRelease() {
        synchronized (this.lock) {
            this.heldCount = 0;
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }
}
