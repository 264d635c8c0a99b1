// Stand-in for the view compat library's per-view cache (library internal).
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatCache {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
