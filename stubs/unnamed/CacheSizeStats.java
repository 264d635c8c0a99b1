// Stands in for the data-transport library's cache size figures that its metrics report encodes.
package unnamed;

public final class CacheSizeStats {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public CacheSizeStats(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
