// Stands in for Room's InvalidationLiveDataContainer: the database and the live data kept alive
// while they are observed.
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class TrackedLiveDataContainer {
    public final Object database;
    public final Set<TrackedLiveData> liveDataSet = Collections.newSetFromMap(new IdentityHashMap<>());

    public TrackedLiveDataContainer(Object database) {
        this.database = database;
    }
}
