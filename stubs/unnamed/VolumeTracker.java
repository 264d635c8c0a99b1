// Stands in for the media library's stream volume manager: a registered receiver and pending volume updates.
package unnamed;

import android.os.CancellationSignal;

public final class VolumeTracker {
    public final CancellationSignal pendingUpdates = new CancellationSignal();
    public final VolumeListener registry = new VolumeListener();
    public final Object receiver = new Object();

    public VolumeTracker() {
        this.registry.register(this.receiver);
    }
}
