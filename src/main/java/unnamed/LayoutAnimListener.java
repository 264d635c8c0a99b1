/*
 * Update listener for a ValueAnimator. On each frame it interpolates width and height linearly by
 * the animated fraction. The result goes onto the shared params of the surface view and onto new
 * params for the texture view. A null view is skipped, so either view can be missing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * Resizes the video surface (and the texture view, when there is one) step by step from its old
 * size to the new one, centred.
 */
public final class LayoutAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final FrameLayout.LayoutParams layoutParams;
    public final int fromWidth;
    public final int toWidth;
    public final int fromHeight;
    public final int toHeight;
    public final NativePlayerActivity activity;

    public LayoutAnimListener(FrameLayout.LayoutParams layoutParams, int fromWidth, int toWidth,
                              int fromHeight, int toHeight, NativePlayerActivity activity) {
        this.layoutParams = layoutParams;
        this.fromWidth = fromWidth;
        this.toWidth = toWidth;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        // Example: width from 1920 to 1280 at fraction 0.25 gives 1920 + round(-640 * 0.25) =
        // 1760; at fraction 1 the size lands on the target.
        int width = this.fromWidth + Math.round((this.toWidth - this.fromWidth) * fraction);
        int height = this.fromHeight + Math.round((this.toHeight - this.fromHeight) * fraction);
        FrameLayout.LayoutParams params = this.layoutParams;
        params.width = width;
        params.height = height;
        // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1), which keeps the
        // resizing view centred in its FrameLayout.
        params.gravity = 17;
        View surfaceView = this.activity.surfaceView;
        if (surfaceView != null) {
            // The same params object is changed and set again on every frame; setting it again
            // makes the new size take effect.
            surfaceView.setLayoutParams(params);
        }
        View textureView = this.activity.textureView;
        if (textureView != null) {
            // The texture view gets its own new params each frame, so it does not share the
            // surface view's object.
            textureView.setLayoutParams(new FrameLayout.LayoutParams(width, height, 17));
        }
    }
}
