// Stands in for the media router's messenger connection to a route provider service: the requests
// still waiting for a reply, by request id, and the provider connection whose active owner it may be
// (CleanupRunnable clears the one and releases the other).
package unnamed;

import android.util.SparseArray;

public final class RecoveryOwner {
    public final ProviderConnection connection;
    public final SparseArray<SessionEntry> sessions = new SparseArray<>();

    public RecoveryOwner(ProviderConnection connection) {
        this.connection = connection;
    }
}
