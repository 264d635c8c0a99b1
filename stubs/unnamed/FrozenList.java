// Stands in for the media library's immutable list: a read-only list over its own copy of the elements.
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

public abstract class FrozenList extends AbstractList {
    public static final FrozenListIterator emptyIterator = new FrozenListIterator(new FrozenArrayList(new Object[0]), 0);

    public static FrozenArrayList copyOf(Collection collection) {
        if (collection instanceof FrozenArrayList) {
            return (FrozenArrayList) collection;
        }
        return new FrozenArrayList(collection.toArray());
    }

    public static FrozenArrayList copyOfArray(Object[] elements) {
        return new FrozenArrayList(elements.clone());
    }

    public static ArrayFrozenList of(Object element) {
        return new ArrayFrozenList(new Object[]{element});
    }

    @Override
    public FrozenListIterator listIterator(int index) {
        return new FrozenListIterator(this, index);
    }
}
