/*
 * Forwards system contrast changes to the owning io.flutter.view.a instance. It fetches
 * UiModeManager from the owner's view context and calls k with 6 and the high-contrast result, or
 * with false when the service is missing.
 */
package unnamed;

import android.app.UiModeManager;

public final class ContrastChangeForwarder implements UiModeManager.ContrastChangeListener {
    public final io.flutter.view.a owner;

    public ContrastChangeForwarder(io.flutter.view.a owner) {
        this.owner = owner;
    }

    @Override
    public final void onContrastChanged(float f) {
        io.flutter.view.a bridge = this.owner;
        int i = io.flutter.view.a.z;
        UiModeManager uiModeManager = (UiModeManager) bridge.a.getContext().getSystemService("uimode");
        if (uiModeManager == null) {
            bridge.k(6, false);
            return;
        }
        bridge.k(6, ContrastHelper.isHighContrast(uiModeManager));
    }
}
