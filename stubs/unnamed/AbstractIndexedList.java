// Stands in for the collections library's immutable indexed list: a read-only list form (see
// ImmutableAsList) that also tells whether it is a partial view of a larger list.
package unnamed;

public abstract class AbstractIndexedList extends ImmutableAsList {
    public abstract boolean isPartialView();
}
