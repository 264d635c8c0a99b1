/*
 * Gesture state lives on the NativePlayerActivity. retryCount2 holds the current seek direction
 * (1, -1 or 0), bufferOffsetMs holds the position at the first tap of a sequence, and deadlineMs
 * holds the accumulated seek distance. Each double tap reschedules overlayHider on mainHandler 600
 * ms ahead, so it runs only after taps stop.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * A double tap on the right or left half of the controls overlay seeks forward or back by 10s,
 * stacking further taps. A single tap toggles the player controls.
 */
public final class DoubleTapSeekListener extends GestureDetector.SimpleOnGestureListener {

    public final NativePlayerActivity activity;

    public DoubleTapSeekListener(NativePlayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        final NativePlayerActivity playerActivity = this.activity;
        // Returning false leaves the event unconsumed when controls are locked, a playlist is
        // present or the lazy flag is set.
        if (playerActivity.controlsLocked4 ||
                playerActivity.hasPlaylist() ||
                playerActivity.isLazyFlag()) return false;

        final Object service = playerActivity.getSystemService("accessibility");
        final AccessibilityManager am = service instanceof AccessibilityManager ? (AccessibilityManager) service : null;
        // With touch exploration on, double taps are left to accessibility handling.
        if (am != null && am.isTouchExplorationEnabled()) return false;

        final float x = e.getX();
        final View overlay = playerActivity.controlsOverlay;
        // A tap past the overlay's horizontal midpoint seeks forward; anything else seeks back.
        final boolean isRight = x > (float) overlay.getWidth() / 2.0f;
        final PlayerActionRunnable hideRunnable = playerActivity.overlayHider;
        final Handler handler = playerActivity.mainHandler;
        final int direction = isRight ? 1 : -1;
        // Reversing direction mid-sequence first calls hideControlOverlays.
        if (playerActivity.retryCount2 != 0 && playerActivity.retryCount2 != direction) {
            playerActivity.hideControlOverlays();
        }
        // The base position is captured only on the first tap, so later taps keep adding to the
        // same starting point.
        if (playerActivity.retryCount2 == 0) {
            playerActivity.bufferOffsetMs = playerActivity.currentPositionMs;
        }
        playerActivity.retryCount2 = direction;
        // Each tap adds 10 s; three forward taps from 60 000 ms aim at 90 000 ms.
        playerActivity.deadlineMs += 10_000L;
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 600L);
        final long deadline = playerActivity.deadlineMs;
        // Forward shows loadingOverlay with errorMessageView; back shows errorContainer with
        // hintText. The opposite side's view is hidden (8 = GONE).
        final View feedbackView = isRight ? playerActivity.loadingOverlay : playerActivity.errorContainer;
        final TextView feedbackText = isRight ? playerActivity.errorMessageView : playerActivity.hintText;
        final View controlsView = isRight ? playerActivity.errorContainer : playerActivity.loadingOverlay;
        if (controlsView != null) {
            controlsView.animate().cancel();
            controlsView.setAlpha(0.0f);
            controlsView.setVisibility(8);
        }
        if (feedbackView != null && feedbackText != null) {
            // The label shows the cumulative seconds, e.g. 30 after three taps.
            final int seconds = (int) (deadline / 1000L);
            feedbackText.setText(isRight ? playerActivity.getString(R.string.seek_forward_seconds, seconds) : playerActivity.getString(R.string.seek_rewind_seconds, seconds));
            if (playerActivity.controlsEnabled) {
                playerActivity.hideControls();
            }
            feedbackView.setVisibility(0);
            feedbackView.animate().cancel();
            feedbackView.setScaleX(0.9f);
            feedbackView.setScaleY(0.9f);
            // Feedback pops in from 90 % scale to full size and opacity over 200 ms.
            feedbackView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
        }
        // The target is clamped to [0, durationMs].
        final long seekTarget = isRight ? Math.min(playerActivity.bufferOffsetMs + playerActivity.deadlineMs, playerActivity.durationMs) : Math.max(playerActivity.bufferOffsetMs - playerActivity.deadlineMs, 0L);
        playerActivity.seekTo(seekTarget);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Consumes every event inside a double-tap gesture.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        final NativePlayerActivity playerActivity = this.activity;
        // While locked, a tap calls showControls2; otherwise taps toggle the controls.
        if (playerActivity.controlsLocked4) {
            playerActivity.showControls2();
            return true;
        }
        if (!playerActivity.controlsEnabled) {
            playerActivity.showControls();
            return true;
        }
        playerActivity.hideControls();
        return true;
    }
}
