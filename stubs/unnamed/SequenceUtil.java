// Stands in for Kotlin's Iterator.asSequence() under this name; SequenceUtils builds it.
package unnamed;

import java.util.Iterator;

public final class SequenceUtil {
    public static ItemSequence asSequence(Iterator iterator) {
        return SequenceUtils.asSequence(iterator);
    }
}
