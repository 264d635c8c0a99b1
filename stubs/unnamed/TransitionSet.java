// Stands in for the fragment library's back-stack entry: its id and the operations (TransitionRecord)
// it made.
package unnamed;

import java.util.ArrayList;

public final class TransitionSet {
    public final int id;
    public final ArrayList records = new ArrayList();

    public TransitionSet(int id) {
        this.id = id;
    }
}
