// Stands in for MediatorLiveData's Source: a live data and the observer its values are passed to.
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataSource implements Observer {
    public final LiveData liveData;
    public final Observer observer;

    public LiveDataSource(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        this.observer.onChanged(value);
    }
}
