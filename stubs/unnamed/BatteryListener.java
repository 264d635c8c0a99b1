// Stands in for the work scheduler's device-state trackers (kind 0 charging, 1 battery not low,
// other storage not low): it keeps the last state and tells its listener when it changes.
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class BatteryListener {
    public final int kind;
    public final Function1 listener;
    public Boolean state;

    public BatteryListener(int kind, Function1 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public final void onStateChanged(Boolean newState) {
        if (!Objects.equals(newState, this.state)) {
            this.state = newState;
            if (this.listener != null) {
                this.listener.invoke(newState);
            }
        }
    }
}
