// Stand-in for a work state value (library internal); androidx.work's WorkInfo.State is the state.
package unnamed;

import androidx.work.WorkInfo;

public final class WorkSpecIds {
    public final WorkInfo.State state;

    public WorkSpecIds(WorkInfo.State state) {
        this.state = state;
    }
}
