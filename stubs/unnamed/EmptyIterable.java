// Stands in for the Kotlin runtime's empty sequence.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
