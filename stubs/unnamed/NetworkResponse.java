// Stand-in for the HTTP library's response as the connection-slot check reads it.
package unnamed;

public final class NetworkResponse extends HttpResponse {
    /** When the request went out and when this response arrived, in wall-clock milliseconds. */
    public long sentAtMillis;
    public long receivedAtMillis = System.currentTimeMillis();
    /** The TLS session of an https response; null for plain http. */
    public javax.net.ssl.SSLSession handshake;

    public NetworkResponse(HttpResponse response) {
        super(response.request, response.code, response.message, response.headers, response.body);
    }
}
