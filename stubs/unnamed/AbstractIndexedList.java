// Stands in for the collections library's immutable indexed list: a read-only java.util list that
// also tells whether it is a partial view of a larger list.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractIndexedList extends AbstractList {
    public abstract boolean isPartialView();
}
