/*
 * Broadcast receiver that links a native player session to a message channel, in two modes chosen
 * by the kind passed at construction. Kind 0 replays forwarded key events into the player activity
 * while the mini player is enabled and minimized. Any other kind turns session broadcasts into
 * channel messages: live add-on resolve requests, playback identity changes and presentation
 * changes. Both modes act only when the intent's sessionId extra equals the handler's current
 * non-null session id. broadcastResolved sends the answer to a resolve request back as a broadcast
 * limited to this app's package.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LiveAddonReceiver extends BroadcastReceiver {
    public final int kind;
    public final PlayerSessionHandler session;

    public LiveAddonReceiver(PlayerSessionHandler playerSessionHandler, int i) {
        this.kind = i;
        this.session = playerSessionHandler;
    }

    /**
     * Sends the resolved payload back with the original request id. setPackage limits delivery to
     * receivers in this app's package. If the handler's current session id differs from the given
     * one, the call does nothing, so answers for an old session are dropped.
     */
    public static final void broadcastResolved(PlayerSessionHandler playerSessionHandler, String str, long j, String str2) {
        String str3 = playerSessionHandler.sessionId;
        Context context = playerSessionHandler.activity;
        if (!Intrinsics.areEqual(str3, str)) {
            return;
        }
        Intent intent = new Intent("com.dorromex.dorromex.player.LIVE_ADDON_RESOLVED");
        intent.setPackage(context.getPackageName());
        intent.putExtra("sessionId", str);
        intent.putExtra("requestId", j);
        intent.putExtra("payload", str2);
        context.sendBroadcast(intent);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i = this.kind;
        PlayerSessionHandler handler = this.session;
        switch (i) {
            case 0: {
                String sessionId = handler.sessionId;
                // All four checks must hold: a current session, the mini-player setting enabled,
                // the minimized flag set, and a matching sessionId extra. A null intent never
                // matches.
                if (sessionId != null && (Boolean) handler.miniPlayerEnabled.getValue() && handler.minimized
                        && Intrinsics.areEqual(intent != null ? intent.getStringExtra("sessionId") : null, sessionId)) {
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("keyEvent");
                    if (keyEvent != null) {
                        int keyCode = keyEvent.getKeyCode();
                        // Only navigation, confirm, menu, search and page keys are forwarded
                        if (keyCode != 61 && keyCode != 66 && keyCode != 82 && keyCode != 84 && keyCode != 160
                                && keyCode != 92 && keyCode != 93) {
                            // Codes 19 to 23 (the arrow keys and centre) also pass, and any other
                            // code not listed above returns without dispatching.
                            switch (keyCode) {
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                    break;
                                default:
                                    return;
                            }
                        }
                        // Only down (0) and up (1) actions are replayed, and other actions are
                        // dropped.
                        if (keyEvent.getAction() == 0 || keyEvent.getAction() == 1) {
                            handler.activity.dispatchKeyEvent(keyEvent);
                        }
                    }
                }
                return;
            }
            default: {
                MessageChannelBridge bridge = handler.channel;
                String sessionId = handler.sessionId;
                if (sessionId != null && Intrinsics.areEqual(intent != null ? intent.getStringExtra("sessionId") : null, sessionId)) {
                    if (Intrinsics.areEqual(intent.getAction(), "com.dorromex.dorromex.player.RESOLVE_LIVE_ADDON")) {
                        // The request id defaults to -1 when the extra is missing. It is handed to
                        // the callback together with the session id that was current when the
                        // request arrived.
                        long requestId = intent.getLongExtra("requestId", -1L);
                        ApiResponse[] pairs = new ApiResponse[3];
                        pairs[0] = new ApiResponse("sessionId", sessionId);
                        String sourceId = intent.getStringExtra("sourceId");
                        pairs[1] = new ApiResponse("sourceId", sourceId);
                        String channelId = intent.getStringExtra("channelId");
                        pairs[2] = new ApiResponse("channelId", channelId);
                        // Missing sourceId or channelId extras come through as null from
                        // getStringExtra.
                        bridge.send("resolveNativeLiveAddon", AttributeMap.fromPairs(pairs), new ResolveLiveAddonCallback(handler, sessionId, requestId));
                    } else {
                        // Every action other than a resolve request builds the same six-field
                        // payload: session, live flag (false when absent), channel, source, live
                        // group key and add-on installation id.
                        ApiResponse[] pairs = new ApiResponse[6];
                        pairs[0] = new ApiResponse("sessionId", sessionId);
                        Boolean isLive = intent.getBooleanExtra("isLive", false);
                        pairs[1] = new ApiResponse("isLive", isLive);
                        String channelId = intent.getStringExtra("channelId");
                        pairs[2] = new ApiResponse("channelId", channelId);
                        String sourceId = intent.getStringExtra("sourceId");
                        pairs[3] = new ApiResponse("sourceId", sourceId);
                        String liveGroupKey = intent.getStringExtra("liveGroupKey");
                        pairs[4] = new ApiResponse("liveGroupKey", liveGroupKey);
                        String installationId = intent.getStringExtra("liveAddonInstallationId");
                        pairs[5] = new ApiResponse("liveAddonInstallationId", installationId);
                        Map map = AttributeMap.fromPairs(pairs);
                        if (Intrinsics.areEqual(intent.getAction(), "com.dorromex.dorromex.player.SESSION_IDENTITY")) {
                            // SESSION_IDENTITY reports nativeLivePlayed when playingConfirmed is
                            // true and nativePlaybackChanged otherwise, with no reply callback.
                            bridge.send(intent.getBooleanExtra("playingConfirmed", false) ? "nativeLivePlayed"
                                    : "nativePlaybackChanged", map, null);
                        } else {
                            String presentation = intent.getStringExtra("presentation");
                            // Other actions forward only a presentation of exactly minimized or
                            // fullScreen. Any other value, or a missing extra, is ignored and
                            // leaves the minimized flag untouched. The flag set here is the one
                            // kind 0 checks before replaying keys.
                            if (presentation != null
                                    && (presentation.equals("minimized") || presentation.equals("fullScreen"))) {
                                handler.minimized = presentation.equals("minimized");
                                Map map1 = Collections.singletonMap("presentation", presentation);
                                // Adds the presentation entry to the shared six-field payload
                                // before sending.
                                bridge.send("nativePresentationChanged", AttributeMap.merge(map1, map), null);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
