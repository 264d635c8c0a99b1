package unnamed;

import androidx.lifecycle.LifecycleObserver;

/**
 * Stand-in for the image loader's view target that also watches the lifecycle it was attached to.
 */
public interface ObservingTarget extends LifecycleObserver {
}
