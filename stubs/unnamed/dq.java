// Stands in for the HTTP client's request builder under its short names: u sets the URL, c adds a
// header, l sets the method and body, d builds the request. It is the project's RequestBuilder.
package unnamed;

public final class dq extends RequestBuilder {

    public final dq u(String url) {
        url(url);
        return this;
    }

    public final dq c(String name, String value) {
        header(name, value);
        return this;
    }

    public final dq l(String method, RequestBody body) {
        method(method, body);
        return this;
    }

    public final HttpRequest d() {
        return build();
    }
}
