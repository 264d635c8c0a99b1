package unnamed;

/**
 * Stand-in for the image loader's memory cache: a strong cache for recent images beside a weak cache
 * that keeps what the strong one lets go while something still holds it.
 */
public final class MemoryCache {
    public final StrongMemoryCache strongCache;
    public final WeakMemoryCache weakCache;

    public MemoryCache(StrongMemoryCache strongCache, WeakMemoryCache weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }
}
