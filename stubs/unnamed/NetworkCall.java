// Stand-in for the HTTP library's call as the connection-slot check uses it.
package unnamed;

public final class NetworkCall extends HttpCall {
    public NetworkCall(NetworkClient client, NetworkRequest request) {
        super(client, request);
    }

    @Override
    public final NetworkResponse execute() {
        return new NetworkResponse(super.execute());
    }
}
