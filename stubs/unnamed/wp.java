// Stand-in for Kotlin's collection helpers (library internal): n0 is the size to presize a copy with.
package unnamed;

import java.util.Collection;

public final class wp {
    public static int n0(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
