// Stands in for two media library message types under one name: a pooled handler message (message,
// sendToTarget) and a player message to a target (type, payload, send).
package unnamed;

import android.os.Message;

public final class PendingMessage {
    public Message message;
    public final ExoPlaybackEngine player;
    public final Object target;
    public int type;
    public Object payload;
    public boolean sent;

    public PendingMessage() {
        this(null, null);
    }

    public PendingMessage(ExoPlaybackEngine player, Object target) {
        this.player = player;
        this.target = target;
    }

    public final void sendToTarget() {
        Message message = this.message;
        this.message = null;
        message.sendToTarget();
    }

    public final PendingMessage send() {
        if (this.sent) {
            throw new IllegalStateException();
        }
        this.sent = true;
        this.player.handlePlayerMessage(this.target, this.type, this.payload);
        return this;
    }
}
