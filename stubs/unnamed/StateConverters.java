// Stand-in for the work library's state column conversion (library internal), handing on to the
// served converters.
package unnamed;

import androidx.work.impl.model.WorkTypeConverters;

public final class StateConverters {
    public static long encode(WorkSpecIds state) {
        return WorkTypeConverters.stateToInt(state.state);
    }
}
