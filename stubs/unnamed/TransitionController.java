// Stands in for the fragment library's fragment manager as its back stack is popped: the entries
// (TransitionSet), the back-stack listeners (callbacks) and the entry being popped (currentState).
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TransitionController {
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList transitionSets = new ArrayList();
    public TransitionSet currentState;

    /** The owners of the entry's operations, each once. */
    public static Set collectOwners(TransitionSet set) {
        Set owners = new LinkedHashSet();
        for (Object record : set.records) {
            TransitionOwner owner = ((TransitionRecord) record).owner;
            if (owner != null) {
                owners.add(owner);
            }
        }
        return owners;
    }

    /**
     * Pops entries onto records, marking each as a pop in isPop. A negative id pops the top entry;
     * otherwise the entries above the one with that id are popped, and that one too when flag 1
     * (inclusive) is set. Returns whether anything was popped.
     */
    public boolean runOperations(ArrayList records, ArrayList isPop, int id, int flags) {
        int size = this.transitionSets.size();
        int keep;
        if (id < 0) {
            keep = size - 1;
        } else {
            keep = -1;
            for (int i = size - 1; i >= 0; i--) {
                if (((TransitionSet) this.transitionSets.get(i)).id == id) {
                    keep = (flags & 1) != 0 ? i : i + 1;
                    break;
                }
            }
            if (keep < 0) {
                return false;
            }
        }
        if (keep < 0 || keep >= size) {
            return false;
        }
        for (int i = size - 1; i >= keep; i--) {
            records.add(this.transitionSets.remove(i));
            isPop.add(Boolean.TRUE);
        }
        return true;
    }
}
