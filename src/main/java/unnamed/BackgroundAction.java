package unnamed;

import android.util.Log;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.util.List;

/**
 * Work run on a background executor; kind picks the branch. Kind 14 loads a queued channel
 * playlist off the main thread, then hands the channels to the player on the main thread and runs
 * the player's playlist-finished step (PlayerActionRunnable 3), which clears the loading flag.
 */
public final class BackgroundAction implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public BackgroundAction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14: {
                ChannelPlaylist playlist = (ChannelPlaylist) this.first;
                NativePlayerActivity activity = (NativePlayerActivity) this.second;
                List loaded;
                try {
                    loaded = playlist.load();
                } catch (RuntimeException e) {
                    // A failed load still ends the loading state below, so a later playlist can load.
                    Log.e("NativePlayerActivity", "Playlist load failed", e);
                    loaded = null;
                }
                List channels = loaded;
                activity.mainHandler.post(() -> {
                    // A player closed while the playlist loaded takes nothing more.
                    if (channels != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.applyPlaylist(playlist, channels);
                    }
                    new PlayerActionRunnable(activity, 3).run();
                });
                return;
            }
            default:
                throw new UnknownStateException();
        }
    }
}
