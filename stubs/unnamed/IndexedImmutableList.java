// Stands in for the collections library's immutable list built on get(int) and size(): a read-only
// java.util list. The constructor's argument is the library's variant tag and is not kept.
package unnamed;

import java.util.AbstractList;

public abstract class IndexedImmutableList extends AbstractList {

    public IndexedImmutableList(int variant) {
    }
}
