// Stands in for the lifecycle library's view-model creation extras: a map from keys (such as the
// application key) to the values a factory may read.
package unnamed;

import java.util.LinkedHashMap;

public final class CreationExtras {
    public final LinkedHashMap a = new LinkedHashMap();
}
