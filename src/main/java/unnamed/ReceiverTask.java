/*
 * Runnable that registers, for kind 0, or unregisters, for any other kind, the state's
 * AudioNoisyReceiver on its Context. The registration filters for the platform's
 * AUDIO_BECOMING_NOISY broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverTask
    implements Runnable
{

    public ReceiverTask(ReceiverState state, int kind)
    {
        this.kind = kind;
        owner = state;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        ReceiverState state = owner;
        switch (kind)
        {
        case 0:
            ((Context)state.context).registerReceiver((AudioNoisyReceiver)state.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            return;

        // Any non-zero kind unregisters, so it must run only after a kind-0 task has registered
        // the same receiver.
        default:
            ((Context)state.context).unregisterReceiver((AudioNoisyReceiver)state.receiver);
            return;
        }
    }

    public final int kind;
    public final ReceiverState owner;
}
