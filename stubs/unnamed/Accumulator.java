// Stands in for the media engine's stats accumulator handed to a stats listener: per key, the sum
// and the count of what was recorded; the keyer makes a key from a tracker's index and allocator.
package unnamed;

import java.util.HashMap;

public final class Accumulator implements Snapshot {
    public interface Keyer {
        String keyOf(int index, Allocator allocator);
    }

    public final HashMap counts = new HashMap();
    public final HashMap sums = new HashMap();
    public final Keyer keyer;

    public Accumulator(Keyer keyer) {
        this.keyer = keyer;
    }
}
