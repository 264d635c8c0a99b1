/*
 * Handles all three outcomes of the method call, and each one ends in exactly one
 * broadcastResolved carrying the handler, session id and request id given at construction.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Answer of the Dart side to resolveNativeLiveAddon, passed back to the player as a
 * LIVE_ADDON_RESOLVED broadcast. A failed or unanswered call sends a null payload.
 */
public final class ResolveLiveAddonCallback implements MethodChannelResult2 {
    public final PlayerSessionHandler handler;
    public final String sessionId;
    public final long requestId;

    public ResolveLiveAddonCallback(PlayerSessionHandler handler, String sessionId, long requestId) {
        this.handler = handler;
        this.sessionId = sessionId;
        this.requestId = requestId;
    }

    @Override
    public final void success(Object result) {
        String payload;
        // A String goes through unchanged. Other values, such as maps and lists, go through
        // JSONObject.wrap and are sent as JSON text. A value that wrap cannot convert gives a null
        // payload, the same as an error.
        if (result == null || result instanceof String) {
            payload = (String) result;
        } else {
            Object wrapped = JSONObject.wrap(result);
            payload = wrapped != null ? wrapped.toString() : null;
        }
        LiveAddonReceiver.broadcastResolved(this.handler, this.sessionId, this.requestId, payload);
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        LiveAddonReceiver.broadcastResolved(this.handler, this.sessionId, this.requestId, null);
    }

    @Override
    public final void notImplemented() {
        LiveAddonReceiver.broadcastResolved(this.handler, this.sessionId, this.requestId, null);
    }
}
