// Stands in for the lifecycle library's Lifecycle as callers hold it: hands on to an androidx
// Lifecycle (an activity's getLifecycle()).
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class LifecycleHandle {
    public final Lifecycle lifecycle;

    public LifecycleHandle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public final void removeObserver(LifecycleObserver observer) {
        this.lifecycle.removeObserver(observer);
    }
}
