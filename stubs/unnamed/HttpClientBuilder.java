// Stand-in for the HTTP library's client builder (the same builder as ExecutorPool).
package unnamed;

public class HttpClientBuilder extends ExecutorPool {
    public HttpClientBuilder() {
    }

    public HttpClientBuilder(HttpClient client) {
        super(client);
    }
}
