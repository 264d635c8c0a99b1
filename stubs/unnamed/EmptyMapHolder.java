// Stands in for the Kotlin runtime's empty map.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final Map EMPTY = Collections.emptyMap();
}
