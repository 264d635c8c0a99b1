// Stands in for the image loader's weak memory cache, which the strong cache hands what it lets go.
// Callers only build it (the second argument is the default-arguments marker of the original).
package unnamed;

public final class WeakMemoryCache {
    public final int cleanupInterval;

    public WeakMemoryCache(int cleanupInterval, char defaultsMarker) {
        this.cleanupInterval = cleanupInterval;
    }
}
