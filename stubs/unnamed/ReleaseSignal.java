// Stands in for the media library's release wait: the application thread waits, for a bounded time, until the
// playback thread confirms it released.
package unnamed;

import android.os.SystemClock;

public final class ReleaseSignal {
    public final int kind;
    public boolean released;

    public ReleaseSignal(int kind) {
        this.kind = kind;
    }

    public final synchronized void release() {
        this.released = true;
        notifyAll();
    }

    public final synchronized boolean blockFor(long timeoutMs) {
        long deadline = SystemClock.elapsedRealtime() + timeoutMs;
        while (!this.released) {
            long remaining = deadline - SystemClock.elapsedRealtime();
            if (remaining <= 0) {
                return false;
            }
            try {
                wait(remaining);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return this.released;
            }
        }
        return true;
    }
}
