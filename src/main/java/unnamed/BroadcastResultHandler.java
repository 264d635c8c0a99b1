package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Final receiver of an ordered broadcast to the open player: answers the pending call with true
 * when the player took the update (it sets RESULT_OK), false otherwise. The kind names the update:
 * 0 quality variants, 1 pause synopsis, 2 external subtitles.
 */
public final class BroadcastResultHandler extends BroadcastReceiver {
    public final MethodChannelResult2 result;
    public final int kind;

    public BroadcastResultHandler(MethodChannelResult2 result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.result.success(getResultCode() == Activity.RESULT_OK);
    }
}
