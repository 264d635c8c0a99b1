// Stand-in for Kotlin's shared empty map (library internal; kotlin-stdlib keeps its own private).
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();
}
