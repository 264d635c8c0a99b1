// Stand-in for the HTTP library's client: the settings that HttpCall applies to each request it
// sends through java.net.HttpURLConnection.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class HttpClient {
    public final List<Object> interceptors;
    public final List<Object> networkInterceptors;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final Object routeSession;

    public HttpClient(HttpClientBuilder builder) {
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.networkInterceptors = new ArrayList<>(builder.networkInterceptors);
        this.connectTimeoutMs = (int) (builder.timeout > 0 ? builder.timeout : builder.connectTimeout);
        this.readTimeoutMs = (int) (builder.timeout > 0 ? builder.timeout : builder.readTimeoutMs);
        this.routeSession = builder.routeSession;
    }

    /** A client for the media player's builder, with the default timeouts. */
    public HttpClient(ExecutorPool pool) {
        this.interceptors = new ArrayList<>(pool.interceptors);
        this.networkInterceptors = new ArrayList<>(pool.networkInterceptors);
        this.connectTimeoutMs = 10_000;
        this.readTimeoutMs = 10_000;
        this.routeSession = null;
    }

    public final HttpClientBuilder newBuilder() {
        return new HttpClientBuilder(this);
    }

    public final ClientBuilder newClientBuilder() {
        return new ClientBuilder(this);
    }

    /** Runs the request through every interceptor that is a Function1, in order. */
    public final HttpRequest intercept(HttpRequest request) {
        for (List<Object> chain : List.of(this.interceptors, this.networkInterceptors)) {
            for (Object interceptor : chain) {
                if (interceptor instanceof Function1) {
                    request = (HttpRequest) ((Function1) interceptor).invoke(request);
                }
            }
        }
        return request;
    }
}
