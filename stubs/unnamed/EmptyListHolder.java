// Stands in for the Kotlin runtime's empty list.
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class EmptyListHolder {
    public static final Collection EMPTY = Collections.emptyList();
}
