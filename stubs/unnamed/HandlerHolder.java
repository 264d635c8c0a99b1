// Stands in for the media library's handler wrapper: posts messages to one android Handler, with a
// small shared pool of message wrappers.
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Message wrappers come from a shared pool under its lock, and release returns them while keeping
 * at most 50; sendMessage does not use the pool.
 */
public final class HandlerHolder implements HandlerRef {
    public static final ArrayList POOL = new ArrayList();

    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }

    public final PooledMessage obtainMessage(int what) {
        PooledMessage pooled;
        synchronized (POOL) {
            pooled = POOL.isEmpty() ? new PooledMessage() : (PooledMessage) POOL.remove(POOL.size() - 1);
        }
        pooled.message = this.handler.obtainMessage(what);
        pooled.holder = this;
        return pooled;
    }

    public final void removeMessages(int what) {
        this.handler.removeMessages(what);
    }

    public final boolean sendMessage(int what, Object obj) {
        return this.handler.sendMessage(this.handler.obtainMessage(what, obj));
    }

    public static void release(PooledMessage message) {
        synchronized (POOL) {
            if (POOL.size() < 50) {
                POOL.add(message);
            }
        }
    }
}
