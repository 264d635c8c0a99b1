package unnamed;

import android.util.Log;

/**
 * Kind 1 asks the surface for the stream's frame rate; kind 0 logs the display rate once the
 * display has had time to switch modes.
 */
public final class VideoRetryAction implements Runnable {
    public final ExoPlayerManager manager;
    public final float frameRate;
    public final int kind;

    public VideoRetryAction(ExoPlayerManager manager, float frameRate, int kind) {
        this.manager = manager;
        this.frameRate = frameRate;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            this.manager.setFrameRate(this.frameRate);
        } else {
            Log.i("ExoPlayerManager", "Display after frame rate request: " + this.manager.getRefreshRate() + "Hz for " + this.frameRate + "fps");
        }
    }
}
