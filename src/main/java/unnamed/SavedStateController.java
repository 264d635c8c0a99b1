/*
 * Ties a saved-state registry to its owner's lifecycle: register must run once while the owner is
 * still INITIALIZED, and then invokes the restarter, adds a lifecycle observer and marks the
 * controller attached.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateController {

    public final RequestBodies components;
    public boolean allowRestore;
    public boolean attached;
    public final SavedStateOwner owner;
    public boolean restored;
    public final SwitchThunk restarter;
    public Bundle savedState;
    public final LinkedHashMap savedStateProviders;

    public SavedStateController(SavedStateOwner owner, SwitchThunk restarter) {

        this.owner = owner;
        this.restarter = restarter;
        this.components = new RequestBodies(28);
        this.savedStateProviders = new LinkedHashMap();
        this.allowRestore = true;
    }

    public final void register() {
        SavedStateOwner owner = this.owner;
        // A later lifecycle state, or a second call after attaching, only reaches Checks.warn and
        // sets no field.
        if (owner.getLifecycle().getCurrentState() == OwnerState.INITIALIZED) {
            if (!this.attached) {
                SwitchThunk restarter = this.restarter;
                restarter.invoke();
                owner.getLifecycle().addObserver(new StateObserver(2, this));
                this.attached = true;
            } else {
                Checks.warn("SavedStateRegistry was already attached.");
            }
        } else {
            Checks.warn("Restarter must be created only during owner's initialization stage");
        }
    }
}
