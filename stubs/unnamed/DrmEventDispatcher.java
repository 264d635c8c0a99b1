// Stands in for the media engine's dispatcher of DRM session events: the listener entries it calls.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DrmEventDispatcher {
    public final List listeners = new CopyOnWriteArrayList();
}
