package unnamed;

import android.animation.ValueAnimator;

/**
 * A fading indicator's animator. state: 1 fading in, 2 shown, 3 fading out (see MultiTaskRunnable
 * kind 6); 0 idle.
 */
public final class AnimatorHolder {
    public final ValueAnimator animator;
    public int state;

    public AnimatorHolder(ValueAnimator animator) {
        this.animator = animator;
    }
}
