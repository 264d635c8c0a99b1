// Stand-in for the media library's flag set (library internal): the event ids of one callback round.
package unnamed;

import java.util.BitSet;

public final class bk0 {
    public final BitSet flags;

    public bk0(BitSet flags) {
        this.flags = flags;
    }

    public final boolean a(int flag) {
        return this.flags.get(flag);
    }

    public final int b() {
        return this.flags.cardinality();
    }
}
