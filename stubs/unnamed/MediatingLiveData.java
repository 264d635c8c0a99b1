// Stands in for androidx's MediatorLiveData: its sources are observed while it has active
// observers (activeCount).
package unnamed;

import androidx.lifecycle.LiveData;

public final class MediatingLiveData extends LiveData {
    public LinkedEntryMap sources;
    public int activeCount;

    @Override
    protected final void onActive() {
        // activeCount is this stub's own counter; androidx's LiveData keeps its active-observer
        // count private.
        this.activeCount++;
        for (LinkedEntry entry = this.sources.head; entry != null; entry = entry.next) {
            LiveDataSource source = (LiveDataSource) entry.value;
            source.liveData.observeForever(source);
        }
    }

    @Override
    protected final void onInactive() {
        this.activeCount--;
        for (LinkedEntry entry = this.sources.head; entry != null; entry = entry.next) {
            LiveDataSource source = (LiveDataSource) entry.value;
            source.liveData.removeObserver(source);
        }
    }

    public final void publish(Object value) {
        postValue(value);
    }
}
