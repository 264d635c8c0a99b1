package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * Kind 1 (codec, activity) tells the user a forced audio track is not supported; kind 2
 * (activity, url) restarts playback on the URL the activity now holds.
 */
public final class RetryAction implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public RetryAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            ((NativePlayerActivity) this.second).reportAudioUnsupported((String) this.first);
        } else {
            NativePlayerActivity activity = (NativePlayerActivity) this.first;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.restartPlayback();
            }
        }
    }
}
