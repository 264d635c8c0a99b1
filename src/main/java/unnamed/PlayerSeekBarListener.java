/*
 * Turns seek bar movement into playback positions for the player activity. Progress is treated as
 * thousandths of a span, which is the current program or timeshift window in playlist mode and the
 * media duration otherwise. During a touch drag the position label updates live and a single seek
 * happens on release. Other user-driven changes cancel and re-post a delayed task in the
 * activity's autoHideRunnable slot, so only the latest position within the delay is acted on. The
 * listener shares isPaused, positionText and autoHideRunnable with the activity.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar seekBar;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while it is set, progress changes
     * only update the label.
     */
    public boolean tracking;
    public final NativePlayerActivity activity;

    public PlayerSeekBarListener(NativePlayerActivity nativePlayerActivity, SeekBar seekBar) {
        this.activity = nativePlayerActivity;
        this.seekBar = seekBar;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i2, boolean z) {
        if (z) {
            int i1 = NativePlayerActivity.DEFAULT_STATE;
            NativePlayerActivity nativePlayerActivity = this.activity;
            SeekBar seekBar2 = this.seekBar;
            if (nativePlayerActivity.hasPlaylist()) {
                // In timeshift mode, a placeholder program spanning catchupStart to catchupEnd
                // stands in for the current program, so both cases share the same span arithmetic.
                ZappingProgram programInfo = nativePlayerActivity.isTimeshifting ? new ZappingProgram("", "", null, null, null, nativePlayerActivity.catchupStart, nativePlayerActivity.catchupEnd, null) : nativePlayerActivity.currentProgram;
                if (programInfo != null) {
                    long j = programInfo.endMs - programInfo.startMs;
                    if (j > 0) {
                        // This is the offset from program start: progress 250 on a one-hour span
                        // (3,600,000 ms) gives 900,000 ms. The int progress is widened to long
                        // before the multiplication.
                        long j2 = (i2 * j) / 1000;
                        TextView textView = nativePlayerActivity.positionText;
                        // positionText must be initialized before the listener receives user
                        // changes; otherwise this throws.
                        if (textView == null) {
                            RuntimeHelpers.throwUninitializedPropertyAccessException("positionText");
                            throw null;
                        }
                        textView.setText(NativePlayerActivity.formatTime(j2));
                        // Outside a touch drag, any pending delayed task is replaced, so repeated
                        // changes within 800 ms collapse into one.
                        if (!this.tracking) {
                            nativePlayerActivity.isPaused = true;
                            Runnable runnable = nativePlayerActivity.autoHideRunnable;
                            if (runnable != null) {
                                seekBar2.getHandler().removeCallbacks(runnable);
                            }
                            nativePlayerActivity.autoHideRunnable = new ScheduledCallback(nativePlayerActivity, j2, programInfo, 2);
                            seekBar2.getHandler().postDelayed(nativePlayerActivity.autoHideRunnable, 800L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Without a playlist the span is the media duration; if the duration is not positive,
            // the change is ignored.
            long j3 = nativePlayerActivity.durationMs;
            if (j3 > 0) {
                long j4 = (i2 * j3) / 1000;
                TextView textView2 = nativePlayerActivity.positionText;
                if (textView2 == null) {
                    RuntimeHelpers.throwUninitializedPropertyAccessException("positionText");
                    throw null;
                }
                textView2.setText(nativePlayerActivity.formatPlaybackPosition(j4));
                // Unlike playlist mode, the chosen position is stored in currentPositionMs right
                // away.
                nativePlayerActivity.currentPositionMs = j4;
                if (!this.tracking) {
                    nativePlayerActivity.isPaused = true;
                    Runnable runnable2 = nativePlayerActivity.autoHideRunnable;
                    if (runnable2 != null) {
                        seekBar2.getHandler().removeCallbacks(runnable2);
                    }
                    // This is the same debounce as above, but with a 300 ms delay.
                    nativePlayerActivity.autoHideRunnable = new NativePlayerTask(nativePlayerActivity, j4, 1);
                    seekBar2.getHandler().postDelayed(nativePlayerActivity.autoHideRunnable, 300L);
                }
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.tracking = true;
        NativePlayerActivity nativePlayerActivity = this.activity;
        nativePlayerActivity.isPaused = true;
        SeekBar seekBar2 = this.seekBar;
        // Cancel both the pending hide task and the delayed seek task so that neither fires
        // mid-drag.
        seekBar2.getHandler().removeCallbacks(nativePlayerActivity.hideControlsRunnable2);
        Runnable runnable = nativePlayerActivity.autoHideRunnable;
        if (runnable != null) {
            seekBar2.getHandler().removeCallbacks(runnable);
        }
        // Scrubbing mode is toggled only for non-playlist playback, and playerManager must be
        // initialized at this point.
        if (!nativePlayerActivity.hasPlaylist()) {
            ExoPlayerManager exoPlayerManager = nativePlayerActivity.playerManager;
            if (exoPlayerManager == null) {
                RuntimeHelpers.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            ExoPlaybackEngine player = exoPlayerManager.player;
            if (player != null) {
                player.setScrubbingModeEnabled(true);
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.tracking = false;
        NativePlayerActivity nativePlayerActivity = this.activity;
        nativePlayerActivity.isPaused = false;
        // Turn scrubbing back off, mirroring onStartTrackingTouch.
        if (!nativePlayerActivity.hasPlaylist()) {
            ExoPlayerManager exoPlayerManager = this.activity.playerManager;
            if (exoPlayerManager == null) {
                RuntimeHelpers.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            ExoPlaybackEngine player = exoPlayerManager.player;
            if (player != null) {
                player.setScrubbingModeEnabled(false);
            }
        }
        if (this.activity.hasPlaylist()) {
            // The seek happens only when the channel at currentIndex passes isPlayable and isPro
            // is set; otherwise the drag is discarded, but the controls are still scheduled to
            // hide.
            if (this.activity.isPlayable((ChannelStream) CollectionUtil.getOrNull(this.activity.currentIndex, this.activity.channelList)) && this.activity.isPro) {
                NativePlayerActivity nativePlayerActivity2 = this.activity;
                ZappingProgram currentProgram;
                if (nativePlayerActivity2.isTimeshifting) {
                    currentProgram = new ZappingProgram("", "", null, null, null, nativePlayerActivity2.catchupStart, nativePlayerActivity2.catchupEnd, null);
                } else {
                    currentProgram = nativePlayerActivity2.currentProgram;
                }
                if (currentProgram != null) {
                    long j = currentProgram.endMs - currentProgram.startMs;
                    if (j > 0) {
                        // Seek to the offset within the program bounds; a null seekBar is treated
                        // as progress 0, which gives an offset of 0.
                        this.activity.seekWithinRange(((seekBar != null ? seekBar.getProgress() : 0) * j) / 1000, currentProgram.startMs, currentProgram.endMs);
                    }
                }
            }
        } else if (seekBar != null && this.activity.durationMs > 0) {
            this.activity.seekTo((seekBar.getProgress() * this.activity.durationMs) / 1000);
        }
        // This runs on every release, whichever branch was taken.
        this.activity.scheduleControlsHide();
    }
}
