package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * Touch listener for the player that shows the next-episode button when a finger lifts.
 */
public final class PlayerTouchListener2 implements View.OnTouchListener {
    public final NativePlayerActivity activity;

    public PlayerTouchListener2(NativePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int state = NativePlayerActivity.DEFAULT_STATE;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            activity.showNextEpisodeButton();
        }
        // Returning true for every action claims the gesture, so the view keeps receiving the
        // following move and up events.
        return true;
    }
}
