/*
 * Maps each button kind to one NativePlayerActivity action. The rewind, play/pause and forward
 * kinds each check three targets in order: an active cast session (captionSettings non-null with
 * awaitingLoad), then a playlist, then local position fields. Each of those three kinds ends by
 * scheduling the controls to hide.
 */
package unnamed;

import android.view.View;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * Kinds 0 and 5 both toggle stream stats, 3 and 4 both hide the fading overlay, and any value
     * above 15 enters fullscreen.
     */
    public final int kind;
    public final NativePlayerActivity activity;

    public PlayerControlClickListener(NativePlayerActivity nativePlayerActivity, int i) {
        this.kind = i;
        this.activity = nativePlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = NativePlayerActivity.DEFAULT_STATE;
                this.activity.toggleStreamStats();
                return;
            case 1:
                int i2 = NativePlayerActivity.DEFAULT_STATE;
                this.activity.restartPlayback();
                return;
            case 2:
                NativePlayerActivity nativePlayerActivity = this.activity;
                NativePlayerActivity.finishWithResult(nativePlayerActivity, null, null, 7);
                return;
            case 3:
                int i3 = NativePlayerActivity.DEFAULT_STATE;
                this.activity.hideFadingOverlay();
                return;
            case 4:
                int i4 = NativePlayerActivity.DEFAULT_STATE;
                this.activity.hideFadingOverlay();
                return;
            case 5:
                int i5 = NativePlayerActivity.DEFAULT_STATE;
                this.activity.toggleStreamStats();
                return;
            case 6:
                int i6 = NativePlayerActivity.DEFAULT_STATE;
                this.activity.exitFullscreen();
                return;
            case 7:
                NativePlayerActivity nativePlayerActivity2 = this.activity;
                // Unlike kind 6, which always calls exitFullscreen, this one acts only when
                // fullscreen is active; otherwise the click is ignored.
                if (nativePlayerActivity2.fullscreenActive) {
                    nativePlayerActivity2.exitFullscreen();
                    return;
                }
                return;
            case 8:
                NativePlayerActivity nativePlayerActivity3 = this.activity;
                SkipSegment skipSegment = nativePlayerActivity3.activeSkipSegment;
                // With no active segment, nothing happens and no hide is scheduled. For example, a
                // segment from 60000 to 90000 seeks to 90000.
                if (skipSegment != null) {
                    nativePlayerActivity3.seekTo(skipSegment.endMs);
                    nativePlayerActivity3.dismissSelectionPanel(false);
                    nativePlayerActivity3.scheduleControlsHide();
                    return;
                }
                return;
            case 9:
                int i7 = NativePlayerActivity.DEFAULT_STATE;
                this.activity.returnToLive();
                this.activity.scheduleControlsHide();
                return;
            case 10:
                int i8 = NativePlayerActivity.DEFAULT_STATE;
                this.activity.handleSelect();
                return;
            case 11:
                int i9 = NativePlayerActivity.DEFAULT_STATE;
                this.activity.hideSkipHint();
                return;
            case 12:
                NativePlayerActivity nativePlayerActivity4 = this.activity;
                CastSender castSender2 = nativePlayerActivity4.captionSettings;
                // Rewinds by 10 s. On cast, the position is clamped at 0: 4000 gives -6000, which
                // becomes 0. A playlist delegates to seekBackBy. Otherwise currentPositionMs is
                // clamped the same way.
                if (castSender2 != null && castSender2.awaitingLoad) {
                    long position = castSender2.getPosition() - 10000;
                    nativePlayerActivity4.seekTo(position >= 0 ? position : 0L);
                } else if (nativePlayerActivity4.hasPlaylist()) {
                    nativePlayerActivity4.seekBackBy(10000L);
                } else {
                    long j = nativePlayerActivity4.currentPositionMs - 10000;
                    if (j < 0) {
                        j = 0;
                    }
                    nativePlayerActivity4.seekTo(j);
                }
                // Runs after whichever branch above was taken.
                nativePlayerActivity4.scheduleControlsHide();
                return;
            case 13:
                NativePlayerActivity nativePlayerActivity5 = this.activity;
                CastSender castSender3 = nativePlayerActivity5.captionSettings;
                if (castSender3 != null && castSender3.awaitingLoad) {
                    // On cast, l() selects o(), otherwise p(). A missing remote client makes the
                    // click do nothing apart from scheduling the hide.
                    ad2 remoteMediaClient = castSender3.remoteMediaClient;
                    if (remoteMediaClient != null) {
                        if (remoteMediaClient.l()) {
                            remoteMediaClient.o();
                        } else {
                            remoteMediaClient.p();
                        }
                    }
                } else if (nativePlayerActivity5.hasPlaylist()) {
                    // controlsVisible holds the playing state (PlayerEventListener sets it from
                    // onIsPlayingChanged), so a playing playlist pauses and a paused one resumes.
                    if (nativePlayerActivity5.controlsVisible) {
                        nativePlayerActivity5.pausePlayback();
                    } else {
                        nativePlayerActivity5.resumePlayback();
                    }
                } else {
                    ExoPlayerManager exoPlayerManager = nativePlayerActivity5.playerManager;
                    // A missing manager is passed to w21.Q with the name "manager" and then
                    // throws, so scheduleControlsHide is not reached.
                    if (exoPlayerManager == null) {
                        w21.Q("manager");
                        throw null;
                    }
                    exoPlayerManager.togglePlayPause();
                }
                nativePlayerActivity5.scheduleControlsHide();
                return;
            case 14:
                NativePlayerActivity nativePlayerActivity6 = this.activity;
                CastSender castSender4 = nativePlayerActivity6.captionSettings;
                // Forwards by 10 s. On cast, the target is clamped to the duration only when the
                // duration is above 0: position 95000 with duration 100000 gives 100000, while
                // duration 0 leaves 105000.
                if (castSender4 != null && castSender4.awaitingLoad) {
                    long position2 = castSender4.getPosition() + 10000;
                    CastSender castSender5 = nativePlayerActivity6.captionSettings;
                    castSender5.getClass();
                    long duration = castSender5.getDuration();
                    Number f2 = null;
                    if (duration > 0) {
                        f2 = Long.valueOf(duration);
                    }
                    nativePlayerActivity6.seekTo(f2 != null ? Math.min(position2, f2.longValue()) : position2);
                } else if (nativePlayerActivity6.hasPlaylist()) {
                    nativePlayerActivity6.seekRelative(10000L);
                } else {
                    // Locally, the target is clamped to durationMs: 55000 with a duration of 60000
                    // gives 60000.
                    long j3 = nativePlayerActivity6.currentPositionMs + 10000;
                    long j4 = nativePlayerActivity6.durationMs;
                    if (j3 > j4) {
                        j3 = j4;
                    }
                    nativePlayerActivity6.seekTo(j3);
                }
                nativePlayerActivity6.scheduleControlsHide();
                return;
            case 15:
                int i10 = NativePlayerActivity.DEFAULT_STATE;
                // Unlike the seek kinds, this does not schedule a controls hide.
                this.activity.playNextEpisode();
                return;
            default:
                int i11 = NativePlayerActivity.DEFAULT_STATE;
                this.activity.setFullscreen(true);
                return;
        }
    }
}
