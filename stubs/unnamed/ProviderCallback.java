// Stands in for the media library's listener-set callback that runs once a listener's events of one
// round have all been delivered; flags are the event ids it got.
package unnamed;

import java.util.BitSet;

public interface ProviderCallback {
    void onRemoved(Object listener, BitSet flags);
}
