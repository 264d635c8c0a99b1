// Stands in for Kotlin's Iterator.asSequence(): a sequence that can be iterated once.
package unnamed;

import java.util.Iterator;

public final class SequenceUtils {
    public static OnceSequence asSequence(Iterator iterator) {
        return new OnceSequence((LazySequence) () -> iterator);
    }
}
