/*
 * A Runnable that reposts itself on the activity's mainHandler, with kind choosing which periodic
 * check runs against NativePlayerActivity state. Each branch decides whether to post itself again
 * and after what delay, so a kind stops repeating once its branch returns without posting. Kind 0
 * samples dropped frames every 5 s, 1 refreshes the current program every 10 s, 2 updates the seek
 * bar every second, 3 polls a cached end time every 500 ms, 4 checks for a stalled live position
 * every 8 s, 5 counts down to the next episode, and any other kind updates a minutes:seconds label
 * each second.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.TextView;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.Arrays;

/**
 * Periodic player task; {@code kind} selects which check runs and how it reschedules itself.
 */
public final class PlayerTickTask2 implements Runnable {
    public final NativePlayerActivity activity;
    /**
     * Values 0 to 5 have their own case; any other value takes the default branch.
     */
    public final int kind;

    public PlayerTickTask2(NativePlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Long endTime;
        switch (this.kind) {
            case 0:
                Handler handler = this.activity.mainHandler;
                NativePlayerActivity ctx = this.activity;
                // Sampling runs only while controlsVisible is set and the other three flags are
                // clear; otherwise the bad-sample count resets and the task just reposts.
                if (ctx.controlsVisible && !ctx.canFallbackToMpv && !ctx.isAttachedToWindow && !ctx.isCastActive) {
                    long now = System.currentTimeMillis();
                    long lastHide = ctx.lastHideTimeMs;
                    // When lastHideTimeMs is 0 or less than 15 s old, only a baseline is taken:
                    // the bad count resets and bufferingCount stores the current dropped-frame
                    // total.
                    if (lastHide == 0 || now - lastHide < 15000) {
                        ctx.gestureThreshold = 0;
                        ExoPlayerManager mgr = ctx.playerManager;
                        if (mgr == null) {
                            RuntimeChecks.throwUninitialized("manager");
                            // throw null keeps the branch from running on; it raises
                            // NullPointerException if the call above ever returns.
                            throw null;
                        }
                        ctx.bufferingCount = mgr.buildStats().droppedVideoFrames;
                        handler.postDelayed(this, 5000);
                        return;
                    }
                    ExoPlayerManager manager = ctx.playerManager;
                    if (manager == null) {
                        RuntimeChecks.throwUninitialized("manager");
                        throw null;
                    }
                    PlaybackReport stats = manager.buildStats();
                    String str = "x";
                    // Example: a stored total of 40 and a new total of 55 give delta 15, which
                    // counts as a bad sample; 55 becomes the next baseline.
                    int delta = stats.droppedVideoFrames - ctx.bufferingCount;
                    ctx.bufferingCount = stats.droppedVideoFrames;
                    if (delta >= 10) {
                        ctx.gestureThreshold++;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Dropped frames: +");
                        sb.append(delta);
                        sb.append(" in 5000ms (bad samples: ");
                        sb.append(ctx.gestureThreshold);
                        sb.append("/3, resolution=");
                        sb.append(stats.width);
                        sb.append(str);
                        sb.append(stats.height);
                        sb.append(")");
                        Log.w("NativePlayerActivity", sb.toString());
                    } else {
                        ctx.gestureThreshold = 0;
                    }
                    // Three bad samples in a row are needed, since any sample under 10 drops
                    // resets the count. isAudioPassthrough is set before posting, so later samples
                    // post the ActionTask at most once.
                    if (ctx.gestureThreshold >= 3 && !ctx.isAudioPassthrough) {
                        ctx.isAudioPassthrough = true;
                        handler.post(new ActionTask(stats, 15, ctx));
                    }
                    handler.postDelayed(this, 5000);
                    return;
                }
                ctx.gestureThreshold = 0;
                handler.postDelayed(this, 5000);
                return;
            case 1:
                // Stops repeating once the activity has no playlist.
                if (this.activity.hasPlaylist()) {
                    this.activity.updateCurrentProgram(false);
                    this.activity.mainHandler.postDelayed(this, 10000);
                }
                return;
            case 2:
                NativePlayerActivity ctx2 = this.activity;
                // Ticks while a playlist exists, unless isLazyFlag() and fullscreenActive are both
                // true. The seek bar changes only when controls are enabled and unlocked, but the
                // 1 s repost happens either way.
                if (ctx2.hasPlaylist() && (!ctx2.isLazyFlag() || !ctx2.fullscreenActive)) {
                    if (ctx2.controlsEnabled && !ctx2.controlsLocked) {
                        ctx2.updateSeekBarProgress();
                    }
                    ctx2.mainHandler.postDelayed(this, 1000);
                }
                return;
            case 3:
                // Ends once elapsedRealtime reaches the end time cached under the source id; with
                // no id or no cached entry it keeps polling.
                String cacheKey = this.activity.getSourceId();
                if (cacheKey != null) {
                    endTime = (Long) this.activity.channelCache.get(cacheKey);
                } else {
                    endTime = null;
                }
                if (endTime != null && SystemClock.elapsedRealtime() >= endTime.longValue()) {
                    this.activity.showSharedSourceEnded();
                    return;
                } else {
                    this.activity.mainHandler.postDelayed(this, 500);
                    return;
                }
            case 4:
                Handler handler2 = this.activity.mainHandler;
                NativePlayerActivity ctx4 = this.activity;
                if (!ctx4.hasPlaylist()) {
                    handler2.postDelayed(this, 8000);
                    return;
                }
                if (!ctx4.isAttachedToWindow && !ctx4.isFinished && ctx4.controlsVisible && !ctx4.canFallbackToMpv && !ctx4.isCastActive) {
                    Long seekTarget = ctx4.liveSeekTarget;
                    // A liveSeekTarget at least 20 s old is reported as a stalled-position error,
                    // and the 8 s repost still follows.
                    if (seekTarget != null && System.currentTimeMillis() - seekTarget.longValue() >= 20000) {
                        ctx4.handlePlaybackError("stalled-position", false);
                    }
                    handler2.postDelayed(this, 8000);
                    return;
                }
                handler2.postDelayed(this, 8000);
                return;
            case 5:
                // A flagged playback error ends the countdown without reposting.
                if (this.activity.hasPlaybackError) {
                    return;
                }
                NativePlayerActivity ctx5 = this.activity;
                // Example: starting from 3, the label shows 2, then 1, and the third run reaches 0
                // and plays the next episode instead of reposting.
                int remaining = ctx5.retryCount4 - 1;
                ctx5.retryCount4 = remaining;
                if (remaining <= 0) {
                    this.activity.playNextEpisode();
                    return;
                }
                TextView textView = this.activity.errorText;
                if (textView != null) {
                    textView.setText(this.activity.getString(R.string.next_episode_in, Integer.valueOf(remaining)));
                }
                this.activity.mainHandler.postDelayed(this, 1000);
                return;
            default:
                // A null autoSkipRunnable ends the countdown, and it also ends once bufferStartMs
                // has passed.
                if (this.activity.autoSkipRunnable == null) {
                    return;
                }
                long remaining2 = this.activity.bufferStartMs - System.currentTimeMillis();
                if (remaining2 > 0) {
                    // Example: 125000 ms left gives m = 2 and s = 5, shown as 02:05 after the
                    // player_options text.
                    int m = (int) (remaining2 / 60000);
                    int s = (int) ((remaining2 % 60000) / 1000);
                    TextView textView2 = this.activity.endTask;
                    if (textView2 != null) {
                        textView2.setText(this.activity.getString(R.string.player_options) + " · " + String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(m), Integer.valueOf(s)}, 2)));
                        this.activity.mainHandler.postDelayed(this, 1000);
                        return;
                    }
                    RuntimeChecks.throwUninitialized("sleepTimerLabel");
                    throw null;
                }
                return;
        }
    }
}
