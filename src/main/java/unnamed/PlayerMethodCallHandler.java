/*
 * Routes method-channel calls to a PlayerSessionHandler, with handlerType choosing between two
 * behaviours. Type 0 handles session stop and restore commands; any other value forwards player
 * control calls and turns their exceptions into channel errors.
 */
package unnamed;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerMethodCallHandler implements MethodCallHandler {

    /**
     * 0 selects session-command handling; every other value selects player control.
     */
    public final int handlerType;
    public final PlayerSessionHandler player;

    public PlayerMethodCallHandler(PlayerSessionHandler playerSessionHandler, int handlerType) {
        this.handlerType = handlerType;
        this.player = playerSessionHandler;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannelResult2 result) {
        int type = this.handlerType;

        switch (type) {
            case 0: { // session commands
                 String method = call.method;
                 String sessionId = (String) call.argument("sessionId");

                 // Comparing against player.sessionId keeps commands from a missing or older
                 // session away from the current one.
                 if (sessionId == null || !sessionId.equals(player.sessionId)) {
                     // Session mismatch - acknowledge but don't process
                     ((ResultWrapper) result).success(null);
                     return;
                 }

                 // With a matching session, any method other than stop and restore gets
                 // notImplemented.
                 if (Intrinsics.areEqual(method, "stop") || Intrinsics.areEqual(method, "restore")) {
                     if (Intrinsics.areEqual(method, "stop")) {
                         // Only a stop result is queued in pendingCallbacks and left unanswered
                         // here. Restore is answered with success right after its command is sent.
                         player.pendingCallbacks.add(result);
                     }

                     // A stop during an active session is only marked as pending; its result stays queued
                     if (player.sessionActive && Intrinsics.areEqual(method, "stop")) {
                         player.presentationPending = true;
                     } else {
                         // Reached for restore, or for stop when no session is active.
                         player.sendSessionCommand(sessionId, method);
                         switch (method) {
                             case "stop":
                                 return;
                         }
                         ((ResultWrapper) result).success((Object) null);
                         return;
                     }
                 } else {
                     ((ResultWrapper) result).notImplemented();
                 }
                 return;
            }
            default: { // player control calls
                String method = call.method;
                try {
                    // The session handler answers result itself. Any exception it throws is logged
                    // and reported as error code EXOPLAYER_ERROR with the exception message, which
                    // may be null.
                    player.handleMethodCall(method, call.arguments, (ResultWrapper) result);
                } catch (Exception e) {
                    Log.e("ExoPlayerHandler", "Error handling " + method, (Throwable) e);
                    String message = e.getMessage();
                    ((ResultWrapper) result).error("EXOPLAYER_ERROR", message, (Object) null);
                }
                return;
            }
        }
    }
}
