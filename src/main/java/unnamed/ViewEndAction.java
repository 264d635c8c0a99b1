package unnamed;

import android.view.View;

import com.dorromex.dorromex.player.NativePlayerActivity;

/** kind 1: once the locked controls have faded out, they are hidden and their alpha restored. */
public final class ViewEndAction implements Runnable {
    public final NativePlayerActivity activity;
    public final int kind;

    public ViewEndAction(NativePlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View controls = this.activity.controlsLayout;
        if (controls != null) {
            controls.setVisibility(View.GONE);
            controls.setAlpha(1.0f);
        }
    }
}
