// Stands in for Kotlin's null-safe equality intrinsic.
package unnamed;

import java.util.Objects;

public final class ObjectChecks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
