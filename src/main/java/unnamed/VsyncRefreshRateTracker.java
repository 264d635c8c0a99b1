/*
 * Tracks vsync timing for display 0. register listens for display changes and posts a
 * Choreographer frame callback. Each frame stores its vsync timestamp and re-posts itself 500 ms
 * later. The vsync period is derived from display 0's refresh rate on register and whenever that
 * display changes. unregister stops both sources and resets the timestamp and period to the unset
 * sentinel.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class VsyncRefreshRateTracker extends DisplayVsyncTracker implements Choreographer.FrameCallback {
    @Override
    public final void register() {
        this.displayManager.registerDisplayListener(this, HandlerUtil.createHandler(null));
        // Removing before posting leaves at most one pending callback, even if register runs
        // twice.
        this.choreographer.removeFrameCallback(this);
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        if (display != null) {
            // A 60 Hz display gives 1e9 / 60 = 16,666,666 ns after truncation to long.
            this.vsyncDurationNs = (long) (1.0E9d / ((double) display.getRefreshRate()));
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // This is the same sentinel unregister writes; it marks the period as unknown.
            this.vsyncDurationNs = -9223372036854775807L;
        }
    }

    @Override
    public final void unregister() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        this.sampledVsyncTimeNs = -9223372036854775807L;
        this.vsyncDurationNs = -9223372036854775807L;
    }

    @Override
    public final void doFrame(long j) {
        this.sampledVsyncTimeNs = j;
        this.choreographer.removeFrameCallback(this);
        // The 500 ms delay means the vsync time is sampled about twice a second rather than every
        // frame.
        this.choreographer.postFrameCallbackDelayed(this, 500);
    }

    @Override
    public final void onDisplayChanged(int i) {
        // Changes to other displays are ignored; for display 0, sampling restarts at once and the
        // period is recomputed from the new refresh rate.
        if (i == 0) {
            this.choreographer.removeFrameCallback(this);
            this.choreographer.postFrameCallback(this);
            Display display = this.displayManager.getDisplay(0);
            if (display != null) {
                this.vsyncDurationNs = (long) (1.0E9d / ((double) display.getRefreshRate()));
            } else {
                Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                this.vsyncDurationNs = -9223372036854775807L;
            }
        }
    }

    public VsyncRefreshRateTracker(Choreographer choreographer, DisplayManager manager) {
        super(choreographer, manager);
    }
}
