// Stand-in for the HTTP library's client as the connection-slot check uses it.
package unnamed;

public final class NetworkClient extends HttpClient {
    public NetworkClient(HttpClientBuilder builder) {
        super(builder);
    }
}
