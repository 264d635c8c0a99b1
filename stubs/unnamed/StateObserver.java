// Stands in for the saved-state library's lifecycle observer (kind 2): saving is allowed while the
// owner is started and stops when it is stopped.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public StateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (this.kind == 2) {
            SavedStateController controller = (SavedStateController) this.target;
            if (event == Lifecycle.Event.ON_START) {
                controller.allowRestore = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                controller.allowRestore = false;
            }
        }
    }
}
