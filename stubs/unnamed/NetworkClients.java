// Stand-in for the shared HTTP client (library internal).
package unnamed;

public final class NetworkClients {
    public static final NetworkClient shared = new NetworkClient(new HttpClientBuilder());
}
