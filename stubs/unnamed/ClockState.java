// Stands in for helpers inlined from the libraries: the missing value that NONE names, and a one-element list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ClockState {
    public static final Object NONE = null;

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
