/*
 * Click handler for one sleep timer option row. It reads the option at its stored position,
 * cancels any timer and tick task already posted on the activity's main handler, and resets the
 * timer state and label. An "off" option leaves everything cleared, and an end-of-content option
 * only sets a flag. Otherwise it posts a delayed action after the chosen minutes and starts a tick
 * task right away.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dorromex.dorromex.R;
import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.ArrayList;

public final class SleepTimerClickListener implements View.OnClickListener {
    public final NativePlayerActivity activity;
    public final ArrayList options;
    public final int position;

    public SleepTimerClickListener(NativePlayerActivity nativePlayerActivity, ArrayList arrayList, int i) {
        this.activity = nativePlayerActivity;
        this.options = arrayList;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = NativePlayerActivity.DEFAULT_STATE;
        // The position must be a valid index into options, or get throws.
        SleepTimerOption sleepTimerOption2 = (SleepTimerOption) this.options.get(this.position);
        NativePlayerActivity nativePlayerActivity2 = this.activity;
        Handler handler = nativePlayerActivity2.mainHandler;
        PlayerActionRunnable delayedAction = nativePlayerActivity2.autoSkipRunnable;
        if (delayedAction != null) {
            handler.removeCallbacks(delayedAction);
        }
        // The state is reset before the new option is applied, so choosing any option replaces an
        // earlier timer instead of adding a second one.
        nativePlayerActivity2.autoSkipRunnable = null;
        nativePlayerActivity2.bufferStartMs = 0L;
        nativePlayerActivity2.controlsLocked2 = false;
        nativePlayerActivity2.audioIndex = 0;
        PlayerTickTask2 playerTickTask2 = nativePlayerActivity2.channelInfo;
        if (playerTickTask2 != null) {
            handler.removeCallbacks(playerTickTask2);
        }
        nativePlayerActivity2.channelInfo = null;
        TextView textView = nativePlayerActivity2.endTask;
        if (textView != null) {
            textView.setText(nativePlayerActivity2.getString(R.string.player_options));
        }
        if (sleepTimerOption2.off) {
            return;
        }
        if (sleepTimerOption2.endOfContent) {
            nativePlayerActivity2.controlsLocked2 = true;
            return;
        }
        // For example, 15 minutes stores 900 in audioIndex and gives a delay of 900000 ms.
        int i2 = sleepTimerOption2.minutes;
        nativePlayerActivity2.audioIndex = i2 * 60;
        long j = i2 * 60 * 1000L;
        // The deadline is stored as wall-clock time, while the handler delay is relative to now.
        nativePlayerActivity2.bufferStartMs = System.currentTimeMillis() + j;
        NativePlayerActivity nativePlayerActivity4 = nativePlayerActivity2;
        PlayerActionRunnable delayedAction2 = new PlayerActionRunnable(nativePlayerActivity4, 6);
        nativePlayerActivity4.autoSkipRunnable = delayedAction2;
        handler.postDelayed(delayedAction2, j);
        PlayerTickTask2 playerTickTask22 = nativePlayerActivity4.channelInfo;
        if (playerTickTask22 != null) {
            handler.removeCallbacks(playerTickTask22);
        }
        PlayerTickTask2 playerTickTask23 = new PlayerTickTask2(nativePlayerActivity4, 6);
        nativePlayerActivity4.channelInfo = playerTickTask23;
        // The tick task is posted at once rather than delayed, and it runs next to the delayed
        // action.
        handler.post(playerTickTask23);
    }
}
