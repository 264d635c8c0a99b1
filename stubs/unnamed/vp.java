// Stands in for the Kotlin runtime's array-to-list helper.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class vp {
    public static List j0(Object[] elements) {
        return Arrays.asList(elements);
    }
}
