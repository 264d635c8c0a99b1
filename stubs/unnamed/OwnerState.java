package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Stand-in for the lifecycle library's owner states, under the name the saved-state code reads them:
 * the androidx lifecycle states themselves.
 */
public final class OwnerState {
    public static final Lifecycle.State INITIALIZED = Lifecycle.State.INITIALIZED;

    private OwnerState() {
    }
}
