// Stand-in for the HTTP library's response as the connection-slot check reads it.
package unnamed;

public final class NetworkResponse extends HttpResponse {
    public NetworkResponse(HttpResponse response) {
        super(response.request, response.code, response.message, response.headers, response.body);
    }
}
