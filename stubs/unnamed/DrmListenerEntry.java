// Stands in for the media engine's entry of a DRM event listener and the handler it is called on.
package unnamed;

import android.os.Handler;

public final class DrmListenerEntry {
    public Handler handler;
    public Object listener;
}
