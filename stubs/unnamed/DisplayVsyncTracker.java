// Stands in for the media engine's base of a display's vsync sampler: it holds the choreographer,
// the display manager and the sampled vsync time and period (-9223372036854775807L when unknown);
// subclasses register and unregister the sampling.
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayVsyncTracker implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long sampledVsyncTimeNs = -9223372036854775807L;
    public long vsyncDurationNs = -9223372036854775807L;

    public DisplayVsyncTracker(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public abstract void register();

    public abstract void unregister();

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
