/*
 * Value pair of a work id string and a WorkManager state, with equality, hash and text form built
 * from both fields.
 */
package unnamed;

import androidx.work.WorkInfo;

public final class IdAndState {
    public String id;
    public WorkInfo.State state;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState other = (IdAndState) obj;
        // States are enum constants, so comparing references is enough.
        return Baseline.areEqual(this.id, other.id) && this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus the state hash, so an id hash of 2 and a state
        // hash of 5 give 67.
        return this.state.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ")";
    }
}
