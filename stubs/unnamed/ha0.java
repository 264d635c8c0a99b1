// Stands in for the Kotlin runtime's shared empty map under the short name ResultWrapper uses (q);
// it is the one EmptyMap holds.
package unnamed;

import java.util.Map;

public final class ha0 {
    public static final Map q = EmptyMap.INSTANCE;
}
