/*
 * Abstract Collection base whose only own state is a cached view field, marked transient so Java
 * serialization skips it.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionBase extends CollectionSupport implements Collection {
    public transient EmptyImmutableList cachedView;
}
