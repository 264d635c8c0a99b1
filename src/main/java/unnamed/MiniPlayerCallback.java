package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.dorromex.dorromex.player.NativeMiniPlayerActivity;

/** Back in the mini player keeps playback going: the app is told it is minimized, the screen goes back. */
public final class MiniPlayerCallback extends OnBackPressedCallback {
    public final NativeMiniPlayerActivity activity;

    public MiniPlayerCallback(NativeMiniPlayerActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.minimize();
    }
}
