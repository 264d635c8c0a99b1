package unnamed;

/** A DNS-over-HTTPS server: the query URL and the provider's display name. */
public final class DnsProvider {
    public final String url;
    public final String name;

    public DnsProvider(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
