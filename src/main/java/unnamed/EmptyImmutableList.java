/*
 * An ImmutableList whose iteration and array copying go through the ReadOnlyListView built by
 * createAsList, and which reports itself as a partial view.
 */
package unnamed;

public final class EmptyImmutableList extends ImmutableList<Object> {
    public EmptyImmutableList(CollectionBase collectionBase) {
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        // Delegates to asList(), so the copy holds whatever that view yields, starting at offset.
        return this.asList().copyIntoArray(offset, dst);
    }

    @Override
    public final boolean contains(Object o) {
        throw null;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final UnmodifiableListIterator iterator() {
        return this.asList().listIterator(0);
    }

    @Override
    public final ImmutableAsList createAsList() {
        return new ReadOnlyListView(this);
    }

    @Override
    public final int size() {
        throw null;
    }
}
