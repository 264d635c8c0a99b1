package unnamed;

public final class ResourceHolder {
    public final BufferPool buffer;

    public final Fetcher fetcher;

    public ResourceHolder(Fetcher fetcher) {
        this.fetcher = fetcher;
        this.buffer = new BufferPool(4);
    }
}
