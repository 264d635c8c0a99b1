// Stand-in for Kotlin's list helpers (library internal), handing on to kotlin-stdlib.
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListOps {
    public static List plus(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }
}
