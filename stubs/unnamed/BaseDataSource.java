// Stands in for the media engine's base data source: subclasses open, read and close; this base
// keeps the transfer listeners and the state of the running transfer (its request, whether it runs,
// the bytes it moved).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class BaseDataSource implements DataSource {
    public final boolean isNetwork;
    public final ArrayList<TransferListener> listeners = new ArrayList<>(1);
    public DataSpec dataSpec;
    public boolean transferring;
    public long bytesTransferred;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    public final void transferInitializing() {
        this.transferring = false;
        this.bytesTransferred = 0;
    }

    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        this.transferring = true;
    }

    public final void bytesTransferred(int count) {
        this.bytesTransferred += count;
    }

    public final void transferEnded() {
        this.transferring = false;
        this.dataSpec = null;
    }

    // The short names some sources call these by.
    public final void c() {
        transferInitializing();
    }

    public final void e(DataSpec dataSpec) {
        transferStarted(dataSpec);
    }

    public final void b() {
        transferEnded();
    }
}
