/*
 * Sends every touch on the attached view to NativePlayerActivity.dispatchTouch, together with the
 * gesture detector the listener was built with.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final NativePlayerActivity activity;
    public final GestureDetector gestureDetector;

    public PlayerTouchListener(NativePlayerActivity activity, GestureDetector gestureDetector) {
        this.activity = activity;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        NativePlayerActivity.dispatchTouch(activity, gestureDetector, event);
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
