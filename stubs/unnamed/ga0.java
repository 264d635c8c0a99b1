// Stand-in for kotlin-stdlib's EmptyList under its short name: q is the shared empty list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ga0 {
    public static final List q = Collections.emptyList();
}
