// Stand-in for the HTTP library's response as the connection-slot check reads it.
package unnamed;

public final class NetworkResponse extends HttpResponse {
    /** When the request went out and when this response arrived, in wall-clock milliseconds. */
    public long sentAtMillis;
    public long receivedAtMillis = System.currentTimeMillis();
    /** The TLS session of an https response; null for plain http. */
    public javax.net.ssl.SSLSession handshake;
    /** The same headers as the HTTP library's header list, as the cache entry (CacheEntry2) reads them. */
    public final HeaderList headers;

    public NetworkResponse(HttpResponse response) {
        super(response.request, response.code, response.message, response.headers, response.body);
        HeaderListBuilder builder = new HeaderListBuilder();
        for (java.util.Map.Entry<String, java.util.List<String>> entry : response.headers.entrySet()) {
            if (entry.getKey() != null) {
                for (String value : entry.getValue()) {
                    builder.add(entry.getKey(), value);
                }
            }
        }
        this.headers = builder.build();
    }
}
