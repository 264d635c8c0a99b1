// Stands in for the collections library's values view of an array map: a live read-through view
// of the map's values.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayMapValues extends AbstractCollection {
    public final Collection values;

    public ArrayMapValues(Collection values) {
        this.values = values;
    }

    @Override
    public final Iterator iterator() {
        return this.values.iterator();
    }

    @Override
    public final int size() {
        return this.values.size();
    }
}
