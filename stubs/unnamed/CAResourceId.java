// Stands in for Kotlin's listOf(vararg).
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class CAResourceId {
    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }
}
