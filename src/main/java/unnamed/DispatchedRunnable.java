/*
 * Runs one of three deferred actions, picked by kind, from the three objects and the long it was
 * built with. Kind 0 swaps a screenshot callback registration, kind 1 seeks the player, and any
 * other kind hands off to SessionCaptureStrategy.a.
 */
package unnamed;

import android.os.Handler;

import com.dorromex.dorromex.player.NativePlayerActivity;

import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.capture.SessionCaptureStrategy;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class DispatchedRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final long delayMillis;
    public final int kind;

    /**
     * Always builds kind 2, which falls through to the default branch of run.
     */
    public DispatchedRunnable(final SessionCaptureStrategy target, final Function2 argument, final long delayMillis, final ScreenshotRecorderConfig extra) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
        this.delayMillis = delayMillis;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch ((this.kind)) {
            case 0: {
                final ScreenshotHandler screenshotHandler = (ScreenshotHandler)this.target;
                final CallbackRegistry callbackRegistry = (CallbackRegistry)this.argument;
                final Handler handler = (Handler)this.extra;
                screenshotHandler.getClass();
                // Cancels the registration under the token before registering again, so only one
                // ScheduledCallback stays registered under CALLBACK_TOKEN.
                callbackRegistry.cancel(CoroutineUtils.CALLBACK_TOKEN);
                callbackRegistry.register(CoroutineUtils.CALLBACK_TOKEN, handler, new ScheduledCallback(screenshotHandler, callbackRegistry, this.delayMillis, 0));
                return;
            }
            case 1: {
                final NativePlayerActivity nativePlayerActivity = (NativePlayerActivity)this.target;
                final JSONObject jsonObject = (JSONObject)this.argument;
                final QualityVariant qualityVariant = (QualityVariant)this.extra;
                // Uses == to compare the JSON objects, so the seek only happens while the activity
                // still holds the same channel object and the same URL that were captured.
                if (nativePlayerActivity.currentChannelJson == jsonObject && CommonUtils.areEqual(nativePlayerActivity.currentUrl, qualityVariant.url)) {
                    try {
                        final ExoPlayerManager playerManager = nativePlayerActivity.playerManager;
                        if (playerManager == null) {
                            CommonUtils.throwUninitialized("manager");
                            throw null;
                        }
                        final PlayerEngine player = playerManager.player;
                        long o = 0L;
                        if (player != null) {
                            o = player.getDuration();
                        }
                        // Treats delayMillis as a seek position and caps it at the duration when
                        // the duration is known. For a duration of 60000 and a position of 90000,
                        // the seek goes to 60000. For a duration of 0, the position stays 90000,
                        // and a position of 0 or less causes no seek.
                        long delayMillis = this.delayMillis;
                        if (o > 0L && delayMillis > o) {
                            delayMillis = o;
                        }
                        if (delayMillis > 0L) {
                            final ExoPlayerManager playerManager2 = nativePlayerActivity.playerManager;
                            if (playerManager2 == null) {
                                CommonUtils.throwUninitialized("manager");
                                throw null;
                            }
                            final PlayerEngine player2 = playerManager2.player;
                            if (player2 != null) {
                                player2.seekTo(delayMillis, player2.getCurrentItemIndex());
                            }
                        }
                    }
                    catch (Exception ex) {}
                }
                return;
            }
            default: {
                SessionCaptureStrategy.a((SessionCaptureStrategy)this.target, (Function2)this.argument, this.delayMillis, (ScreenshotRecorderConfig)this.extra);
            }
        }
    }

    /**
     * Sets up the general form, where kind picks the branch in run and the meaning of target,
     * argument and extra.
     */
    public DispatchedRunnable(final Object target, final Object argument, final Object extra, final long delayMillis, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.delayMillis = delayMillis;
    }
}
