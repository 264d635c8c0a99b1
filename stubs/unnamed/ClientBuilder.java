// Stand-in for the HTTP library's client builder as the HLS recorder configures it.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ClientBuilder extends HttpClientBuilder {
    public ClientBuilder(HttpClient client) {
        super(client);
    }

    /** Settings given as a Function1 are applied to this builder. */
    public final ClientBuilder configure(Object settings) {
        if (settings instanceof Function1) {
            ((Function1) settings).invoke(this);
        }
        return this;
    }

    /** Connect and read timeouts, in seconds. */
    public final ClientBuilder timeout(long seconds) {
        this.connectTimeout = seconds * 1000L;
        this.readTimeoutMs = seconds * 1000L;
        return this;
    }
}
