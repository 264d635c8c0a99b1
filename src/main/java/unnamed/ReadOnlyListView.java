/*
 * Wraps a SourceList as an AbstractIndexedList. Its size and isPartialView answers come straight
 * from the wrapped list.
 */
package unnamed;

public final class ReadOnlyListView extends AbstractIndexedList {
    public final SourceList list;

    public ReadOnlyListView(SourceList list) {
        super();
        this.list = list;
    }

    @Override
    public final boolean isPartialView() {
        return list.isPartialView();
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final Object get(int i) {
        throw null;
    }
}
