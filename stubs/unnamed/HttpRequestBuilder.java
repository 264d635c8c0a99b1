// Stand-in for the HTTP library's request builder as the connection-slot check uses it.
package unnamed;

import java.util.ArrayList;

public final class HttpRequestBuilder extends RequestBuilder {
    @Override
    public final NetworkRequest build() {
        if (this.requestUrl == null) {
            throw new IllegalStateException("url == null");
        }
        return new NetworkRequest(this.requestUrl, this.requestMethod, new ArrayList<>(this.headers), this.body);
    }
}
