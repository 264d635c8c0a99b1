// Stands in for Kotlin's null-safe equality intrinsic.
package unnamed;

import java.util.Objects;

public final class Equality {
    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
