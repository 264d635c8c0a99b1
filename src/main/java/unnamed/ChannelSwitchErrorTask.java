package unnamed;

import android.util.Log;

import com.dorromex.dorromex.player.NativePlayerActivity;

/**
 * Runs when the quality variants of a channel could not be read: the channel then loads as it is,
 * unless the player has moved to another session since.
 */
public final class ChannelSwitchErrorTask implements Runnable {
    public final NativePlayerActivity activity;
    public final ChannelEntry channel;
    public final long startMs;
    public final long endMs;

    public ChannelSwitchErrorTask(NativePlayerActivity activity, ChannelEntry channel, long startMs, long endMs) {
        this.activity = activity;
        this.channel = channel;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final void run() {
        if (!NativePlayerActivity.isSameSession(this.activity, this.startMs, this.endMs)) {
            return;
        }
        Log.w("NativePlayerActivity", "commitChannelSwitch: variants unavailable, loading " + this.channel.id);
        this.activity.loadSource(this.channel);
    }
}
