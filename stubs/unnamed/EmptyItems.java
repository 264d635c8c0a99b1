// Stand-in for Kotlin's shared empty list (library internal).
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class EmptyItems {
    public static final List instance = EmptyList.INSTANCE;
}
