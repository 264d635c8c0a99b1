/*
 * Runnable bound to a player manager and a millisecond value, with a kind that selects what run
 * does. Kind 0 treats the value as a stall duration and records it in a stall history kept on the
 * host activity. When stalls are frequent or long enough, it asks the activity to lower playback
 * quality. Every other kind calls seekTo on the player with -1 and that value, and does nothing if
 * there is no player.
 */
package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlayerTickTask implements Runnable {
    public final int kind;
    public final ExoPlayerManager manager;
    public final long timeMs;

    public PlayerTickTask(ExoPlayerManager exoPlayerManager, long j, int i) {
        this.kind = i;
        this.manager = exoPlayerManager;
        this.timeMs = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        long j = this.timeMs;
        ExoPlayerManager exoPlayerManager = this.manager;
        switch (i) {
            case 0:
                NativePlayerActivity nativePlayerActivity = exoPlayerManager.hostActivity;
                // Runs only when auto-recovery and automatic quality switching are both on and the
                // content is live or has a playlist. captionSettings must also be absent or
                // inactive, and the activity must be neither finishing nor destroyed.
                if (nativePlayerActivity.autoRecover && nativePlayerActivity.autoQualitySwitchEnabled && (nativePlayerActivity.isLive || nativePlayerActivity.hasPlaylist())) {
                    CastSender castSender = nativePlayerActivity.captionSettings;
                    if ((castSender == null || !castSender.isActive()) && !nativePlayerActivity.isFinishing() && !nativePlayerActivity.isDestroyed()) {
                        ProxyHolder proxyHolder = nativePlayerActivity.bufferPool;
                        // bufferPool holds the stall list (secondary), a clock giving the current
                        // time (primary) and the time of the last trigger (tertiary).
                        ArrayList samples = (ArrayList) proxyHolder.secondary;
                        long nowMs = ((Number) ((SwitchProvider) proxyHolder.primary).invoke()).longValue();
                        // Stalls shorter than 500 ms are ignored and never recorded.
                        if (j >= 500) {
                            // The history is sorted with a comparator built from the current time
                            // before the new stall is appended.
                            CollectionsUtils.sort(samples, new TimestampComparator(nowMs, 2));
                            samples.add(new TimedSample(nowMs, j));
                            Long l = (Long) proxyHolder.tertiary;
                            // A trigger within 30 seconds of the previous one is suppressed, and
                            // the new stall stays in the history.
                            if (l == null || nowMs - l.longValue() >= 30000) {
                                int size = samples.size();
                                long i2 = 0;
                                // Fewer than three stalls only count when they add up to at least eight seconds
                                if (size < 3) {
                                    // A single stall never triggers. For example, two stalls of
                                    // 3000 and 6000 ms sum to 9000 and trigger, while 3000 and
                                    // 4000 ms sum to 7000 and do not.
                                    if (samples.size() < 2) {
                                        return;
                                    }
                                    Iterator it = samples.iterator();
                                    while (it.hasNext()) {
                                        i2 += ((TimedSample) it.next()).durationMs;
                                    }
                                    if (i2 < 8000) {
                                        return;
                                    }
                                }
                                // Triggering clears the history and records the trigger time,
                                // whether or not a downgrade follows.
                                samples.clear();
                                proxyHolder.tertiary = Long.valueOf(nowMs);
                                long currentTimeMillis = System.currentTimeMillis();
                                long j2 = nativePlayerActivity.catchupStartMs;
                                // The downgrade is skipped while catchupStartMs is set and less
                                // than 30 seconds old by the wall clock. A value of 0 always lets
                                // it run. This check uses System.currentTimeMillis, not the
                                // history's clock.
                                if (j2 == 0 || currentTimeMillis - j2 >= 30000) {
                                    nativePlayerActivity.cancelTopHide();
                                    nativePlayerActivity.downgradeQualityIfNeeded();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Kinds 1, 2 and any higher value all behave the same, and a null player makes the
                // task do nothing.
                ExoPlaybackEngine playbackState = exoPlayerManager.player;
                if (playbackState != null) {
                    playbackState.seekTo(-1L, j);
                    return;
                }
                return;
            case 2:
                ExoPlaybackEngine playbackState2 = exoPlayerManager.player;
                if (playbackState2 != null) {
                    playbackState2.seekTo(-1L, j);
                    return;
                }
                return;
            default:
                ExoPlaybackEngine playbackState3 = exoPlayerManager.player;
                if (playbackState3 != null) {
                    playbackState3.seekTo(-1L, j);
                    return;
                }
                return;
        }
    }
}
