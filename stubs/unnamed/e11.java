// Stands in for the media library's immutable list as a copy of another collection.
package unnamed;

import java.util.Collection;

public final class e11 extends FrozenArrayList {
    public e11(Object[] elements) {
        super(elements);
    }

    public static e11 l(Collection collection) {
        return new e11(collection == null ? new Object[0] : collection.toArray());
    }
}
