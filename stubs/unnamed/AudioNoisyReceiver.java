// Stands in for the media engine's becoming-noisy receiver: when audio is about to switch to the
// speaker (headphones unplugged), it runs its listener.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AudioNoisyReceiver extends BroadcastReceiver {
    public final Runnable listener;

    public AudioNoisyReceiver(Runnable listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.listener.run();
        }
    }
}
