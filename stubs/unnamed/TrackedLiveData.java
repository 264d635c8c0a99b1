// Stands in for Room's RoomTrackingLiveData: while observed it runs its query on a background
// thread and posts the result.
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.concurrent.Callable;

public final class TrackedLiveData extends LiveData {
    public final WorkDatabase_Impl database;
    public final TrackedLiveDataContainer container;
    public final String[] tableNames;
    public final Callable computeFunction;

    public TrackedLiveData(WorkDatabase_Impl database, TrackedLiveDataContainer container, String[] tableNames, Callable computeFunction) {
        this.database = database;
        this.container = container;
        this.tableNames = tableNames;
        this.computeFunction = computeFunction;
    }

    @Override
    protected final void onActive() {
        this.container.liveDataSet.add(this);
        // Queries once per activation, unlike Room, which also reruns the query whenever a table
        // in tableNames changes.
        AppExecutors.background.execute(() -> {
            try {
                postValue(this.computeFunction.call());
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
        });
    }

    @Override
    protected final void onInactive() {
        this.container.liveDataSet.remove(this);
    }
}
