/*
 * Receives player broadcasts and applies them to a NativePlayerActivity, with kind choosing
 * between two roles. Kind 0 handles updates for the current url: quality variants, pause synopsis
 * details, and otherwise external subtitles. Any other kind handles session-scoped messages: live
 * addon results matched to the pending request, and restore or stop commands. Kind 0 updates that
 * are handled set result code -1, which is RESULT_OK in Android, so an ordered broadcast's sender
 * can see them.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;

public final class PlayerBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final NativePlayerActivity activity;

    public PlayerBroadcastReceiver(NativePlayerActivity nativePlayerActivity, int i) {
        this.kind = i;
        this.activity = nativePlayerActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = this.kind;
        NativePlayerActivity nativePlayerActivity = this.activity;
        switch (i) {
            case 0:
                // Only updates for the stream that is currently playing are applied
                if (!nativePlayerActivity.isFinishing() && !nativePlayerActivity.isDestroyed()) {
                    // Also drops the broadcast when an exit was requested or no playerManager
                    // exists.
                    if (!nativePlayerActivity.exitRequested && nativePlayerActivity.playerManager != null) {
                        if (w21.b(intent.getStringExtra("url"), nativePlayerActivity.currentUrl)) {
                            if (w21.b(intent.getAction(), "com.dorromex.dorromex.STREMIO_QUALITY_VARIANTS")) {
                                // When the JSON extra is missing, the result code is left
                                // unchanged.
                                String stringExtra2 = intent.getStringExtra("qualityVariantsJson");
                                if (stringExtra2 != null) {
                                    ArrayList parsed = NativePlayerActivity.parseQualityVariants(stringExtra2);
                                    ArrayList variants = new ArrayList();
                                    // Only variants marked selectable reach applyQualityVariants.
                                    // Example: three parsed variants with one unselectable apply
                                    // two.
                                    for (Object item : parsed) {
                                        if (((QualityVariant) item).selectable) {
                                            variants.add(item);
                                        }
                                    }
                                    nativePlayerActivity.applyQualityVariants(variants);
                                    setResultCode(-1);
                                }
                            } else if (w21.b(intent.getAction(), "com.dorromex.dorromex.PAUSE_SYNOPSIS")) {
                                String stringExtra3 = intent.getStringExtra("pauseSynopsis");
                                if (stringExtra3 != null) {
                                    // The synopsis feeds both audioDescription and
                                    // defaultSynopsis. Title and logo are optional and only
                                    // overwrite their fields when present.
                                    nativePlayerActivity.audioDescription = stringExtra3;
                                    nativePlayerActivity.defaultSynopsis = stringExtra3;
                                    String stringExtra4 = intent.getStringExtra("pauseTitle");
                                    if (stringExtra4 != null) {
                                        nativePlayerActivity.lastErrorCode = stringExtra4;
                                    }
                                    String stringExtra5 = intent.getStringExtra("pauseLogoUrl");
                                    if (stringExtra5 != null) {
                                        nativePlayerActivity.currentSourceId2 = stringExtra5;
                                    }
                                    // The frame is only refreshed when the scrim layer exists;
                                    // isOnline is called only when controls may hide.
                                    if (nativePlayerActivity.scrimLayer != null) {
                                        nativePlayerActivity.refreshFrame();
                                        if (nativePlayerActivity.isControlsHideAllowed()) {
                                            nativePlayerActivity.isOnline();
                                        }
                                    }
                                    setResultCode(-1);
                                }
                            } else {
                                // Any action other than the two above is treated as a subtitles
                                // update.
                                String stringExtra6 = intent.getStringExtra("externalSubtitlesJson");
                                if (stringExtra6 != null) {
                                    // Stored on the activity's own intent, so later reads of that
                                    // intent see the new subtitles, before channelSorter is
                                    // invoked.
                                    nativePlayerActivity.getIntent().putExtra("externalSubtitlesJson", stringExtra6);
                                    NoArgFunction subtitlesCallback = nativePlayerActivity.channelSorter;
                                    if (subtitlesCallback != null) {
                                        subtitlesCallback.invoke();
                                    }
                                    setResultCode(-1);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                // Messages count only when the activity's intent carries a sessionId and w21.b
                // accepts it against the incoming one. A null intent supplies null.
                String stringExtra7 = nativePlayerActivity.getIntent().getStringExtra("sessionId");
                if (stringExtra7 == null || !w21.b(intent == null ? null : intent.getStringExtra("sessionId"), stringExtra7)) {
                    return;
                }
                // Nothing in this branch sets a result code.
                if (w21.b(intent.getAction(), "com.dorromex.dorromex.player.LIVE_ADDON_RESOLVED")) {
                    // A missing requestId reads as -1; only a reply carrying the current
                    // requestCounter is handled.
                    if (intent.getLongExtra("requestId", -1L) == nativePlayerActivity.requestCounter) {
                        nativePlayerActivity.onLiveAddonResolved(intent.getStringExtra("payload"));
                        return;
                    }
                    return;
                } else {
                    // A missing or unknown command does nothing.
                    String stringExtra8 = intent.getStringExtra("command");
                    if (stringExtra8 != null) {
                        switch (stringExtra8) {
                            case "restore":
                                nativePlayerActivity.restorePlayer();
                                break;
                            case "stop":
                                // stop is ignored when no playerManager exists.
                                if (nativePlayerActivity.playerManager != null) {
                                    NativePlayerActivity.stopPlayer(nativePlayerActivity, null, null, 7);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    return;
                }
        }
    }
}
