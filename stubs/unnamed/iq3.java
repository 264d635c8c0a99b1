// Stands in for the protobuf runtime's base of repeated-field lists under its short name: a
// java.util list that can be frozen; b() refuses a change once it is.
package unnamed;

import java.util.AbstractList;

public abstract class iq3 extends AbstractList implements nr3 {
    public boolean mutable;

    public iq3(boolean mutable) {
        this.mutable = mutable;
    }

    public final void b() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
