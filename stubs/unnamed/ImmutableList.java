// Stands in for the collections library's immutable collection as EmptyImmutableList extends it: a
// read-only collection that copies its elements into an array, tells whether it is a partial view,
// and keeps its list form (asList), made once by createAsList.
package unnamed;

import java.util.AbstractCollection;

public abstract class ImmutableList<E> extends AbstractCollection<E> implements SourceList {
    public transient ImmutableAsList asList;

    public abstract int copyIntoArray(int offset, Object[] dst);

    @Override
    public abstract UnmodifiableListIterator<E> iterator();

    public abstract ImmutableAsList createAsList();

    public final ImmutableAsList asList() {
        ImmutableAsList list = this.asList;
        if (list == null) {
            list = createAsList();
            this.asList = list;
        }
        return list;
    }
}
