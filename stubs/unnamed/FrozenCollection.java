// Stands in for the media library's immutable collection: read-only, copies itself into arrays and lists.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public abstract class FrozenCollection extends AbstractCollection {
    public abstract int copyIntoArray(int offset, Object[] target);

    public abstract boolean isPartialView();

    public abstract FrozenListIterator listIterator();

    public abstract FrozenList asList();

    @Override
    public Iterator iterator() {
        return listIterator();
    }
}
