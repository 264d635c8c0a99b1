package unnamed;

public final class ClientHolder {

    public final HttpClient client;

    public final ItemCache cache;

    /**
     * Each holder creates its own ItemCache, which is not shared with other holders.
     */
    public ClientHolder(HttpClient httpClient) {
        this.client = httpClient;
        this.cache = new ItemCache(3);
    }
}
