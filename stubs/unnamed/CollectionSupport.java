// Stands in for a collection library's base of its immutable collections, handing on to the
// JDK's AbstractCollection.
package unnamed;

import java.util.AbstractCollection;

public abstract class CollectionSupport extends AbstractCollection {
}
