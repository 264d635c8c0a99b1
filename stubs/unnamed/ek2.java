// Stand-in for Kotlin's sequence helpers (library internal).
package unnamed;

import java.util.Iterator;

public final class ek2 {
    public static ak2 s0(Iterator iterator) {
        return new rt(iterator);
    }
}
