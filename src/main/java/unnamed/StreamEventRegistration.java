/*
 * Registers a stream event callback on the player's audio track when built, delivered through an
 * executor over a new handler. unregister removes the callback and drops any work still pending on
 * the handler.
 */
package unnamed;

import android.os.Handler;

public final class StreamEventRegistration {
    public final Handler handler;

    public final PlayerImpl track;

    public final EventCallback callback;

    public StreamEventRegistration(PlayerImpl audioTrack) {
        this.track = audioTrack;
        this.handler = ArrayUtils.createHandler(null);
        this.callback = new EventCallback(this);
        audioTrack.audioTrack.registerStreamEventCallback(new EventExecutor(0, handler), callback);
    }

    public final void unregister() {
        track.audioTrack.unregisterStreamEventCallback(callback);
        handler.removeCallbacksAndMessages(null);
    }
}
