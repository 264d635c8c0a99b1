// Stands in for the media library's pooled handler message: wraps an android Message until it is
// sent, then goes back to its holder's pool.
package unnamed;

import android.os.Message;

public final class PooledMessage {
    public Message message;
    public HandlerHolder holder;

    public final void sendToTarget() {
        this.message.sendToTarget();
        recycle();
    }

    public final void recycle() {
        this.message = null;
        this.holder = null;
        HandlerHolder.release(this);
    }
}
