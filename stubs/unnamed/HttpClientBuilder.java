// Stand-in for the HTTP library's client builder: interceptors and timeouts for an HttpClient.
// An interceptor that is a Function1 takes the request and returns the request to send.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HttpClientBuilder {
    public final List<Object> interceptors = new ArrayList<>();
    public final List<Object> networkInterceptors = new ArrayList<>();
    /** Milliseconds; when set, used for both the connect and the read timeout. */
    public long timeout;
    public long connectTimeout = 10_000L;
    public long readTimeoutMs = 10_000L;
    public Object routeSession;

    public HttpClientBuilder() {
    }

    public HttpClientBuilder(HttpClient client) {
        this.interceptors.addAll(client.interceptors);
        this.networkInterceptors.addAll(client.networkInterceptors);
        this.connectTimeout = client.connectTimeoutMs;
        this.readTimeoutMs = client.readTimeoutMs;
        this.routeSession = client.routeSession;
    }

    public final HttpClientBuilder addInterceptor(Object interceptor) {
        this.interceptors.add(interceptor);
        return this;
    }

    public final HttpClientBuilder add(Object interceptor) {
        return addInterceptor(interceptor);
    }

    public final HttpClientBuilder readTimeout(long seconds) {
        this.readTimeoutMs = seconds * 1000L;
        return this;
    }

    /** The media player's builder, starting from these interceptors. */
    public final ExecutorPool newBuilder() {
        ExecutorPool pool = new ExecutorPool();
        pool.interceptors.addAll(this.interceptors);
        pool.networkInterceptors.addAll(this.networkInterceptors);
        return pool;
    }

    public final ClientBuilder newClientBuilder() {
        return new ClientBuilder(new HttpClient(this));
    }
}
