package unnamed;

/**
 * Stand-in for the image loader's fetchers of data already in memory: kind 0 a Bitmap, 1 a
 * ByteBuffer, 2 a Drawable. There is nothing to load, so fetch() hands the data on as it is.
 */
public final class MemoryFetcher implements SourceFetcher {
    public final Object data;
    public final FetchOptions options;
    public final int kind;

    public MemoryFetcher(Object data, FetchOptions options, int kind) {
        this.data = data;
        this.options = options;
        this.kind = kind;
    }

    public final Object fetch() {
        return this.data;
    }
}
