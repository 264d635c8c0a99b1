// Stands in for Kotlin's check that a map can be changed before a Java-side remove.
package unnamed;

import java.util.Map;

public final class MutabilityChecks {
    public static Map checkMutable(Map map) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableMap(map);
    }
}
