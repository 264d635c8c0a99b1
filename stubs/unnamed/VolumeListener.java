// Stands in for the media library's device volume listener and the receiver registry of the stream volume manager.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class VolumeListener {
    public final Set receivers = new HashSet();
    public boolean released;

    public final void register(Object receiver) {
        this.receivers.add(receiver);
    }

    public final void unregister(Object receiver) {
        this.receivers.remove(receiver);
    }

    public final void release() {
        this.released = true;
        this.receivers.clear();
    }
}
