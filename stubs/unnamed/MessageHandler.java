// Stands in for the media library's handler wrapper: an Android handler with pooled messages.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler {
    public final Handler androidHandler;

    public MessageHandler(Handler androidHandler) {
        this.androidHandler = androidHandler;
    }

    public MessageHandler(Looper looper) {
        this(new Handler(looper));
    }

    /**
     * Makes a new PendingMessage on each call; the media library's wrapper takes its messages from
     * a pool.
     */
    public static PendingMessage obtainPending() {
        return new PendingMessage();
    }

    public final boolean post(Runnable runnable) {
        return this.androidHandler.post(runnable);
    }

    public final Message obtainMessage(int what, Object obj) {
        return this.androidHandler.obtainMessage(what, obj);
    }

    public final void removeAllMessages() {
        this.androidHandler.removeCallbacksAndMessages(null);
    }
}
