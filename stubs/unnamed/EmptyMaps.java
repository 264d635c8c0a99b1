// Stands in for Kotlin's emptyMap().
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final Map INSTANCE = Collections.emptyMap();
}
