// Stands in for the cast dialog's animation listeners merged into one class; kind 1 starts the
// group list's overlay objects together with the rows' animation.
package unnamed;

import android.view.animation.Animation;

public final class ng1 implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public ng1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (this.kind == 1) {
            ((xg1) this.target).U.startAnimationAll();
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
