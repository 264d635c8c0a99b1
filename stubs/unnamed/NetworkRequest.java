// Stand-in for the HTTP library's request as the connection-slot check builds it.
package unnamed;

import java.util.List;

public final class NetworkRequest extends HttpRequest {
    public NetworkRequest(WebUrl url, String method, List<String[]> headers, RequestBody body) {
        super(url, method, headers, body);
    }
}
