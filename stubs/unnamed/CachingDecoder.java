// Stands in for an HTTP network interceptor that keeps a cache map next to the options it was given.
package unnamed;

import java.util.Map;

public final class CachingDecoder {
    public final Map cache;
    public final BoundFunction options;

    public CachingDecoder(Map cache, BoundFunction options) {
        this.cache = cache;
        this.options = options;
    }
}
