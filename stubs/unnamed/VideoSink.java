// Stands in for small library objects that the code names VideoSink. Kind 15, built by the HTTP
// client setup, keeps a name and the sink it was made from; kind 17, built by CacheFactory, is the
// image loader's strong memory cache of maxSize bytes beside its weak cache.
package unnamed;

public final class VideoSink implements StrongMemoryCache {
    public final String name;
    public final int kind;
    public final VideoSink parent;
    public boolean enabled;
    public boolean forced;
    public int maxSize;
    public WeakMemoryCache weakCache;

    public VideoSink(String name, int kind, VideoSink parent) {
        this.name = name;
        this.kind = kind;
        this.parent = parent;
    }

    /** Kind 17, built by CacheFactory: the image loader's strong memory cache of maxSize bytes. */
    public VideoSink(int maxSize, WeakMemoryCache weakCache) {
        this(null, 17, null);
        this.maxSize = maxSize;
        this.weakCache = weakCache;
    }

    /** Keeps the last state that a deferred call applied. */
    public final void apply(boolean enabled, boolean force) {
        this.enabled = enabled;
        this.forced = force;
    }
}
