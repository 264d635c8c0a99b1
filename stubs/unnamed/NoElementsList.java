// Stands in for Kotlin's emptyList().
package unnamed;

import java.util.Collections;
import java.util.List;

public final class NoElementsList {
    public static final List INSTANCE = Collections.emptyList();
}
