// Stands in for androidx core's ViewCompat under its short library name: a, the views' property
// animators, kept weakly by view.
package unnamed;

import java.util.WeakHashMap;

public final class c83 {
    public static final WeakHashMap a = new WeakHashMap();

    private c83() {
    }
}
