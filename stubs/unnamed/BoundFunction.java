// Stands in for two media library callbacks under one name: kind 8 gives the HTTP data source's request headers
// (its user agent and the provider's headers), kind 14 an HTTP interceptor holding the app's options.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundFunction {
    public final Object first;
    public final int kind;
    public final Object second;

    public BoundFunction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    public final Object invoke() {
        if (this.kind == 8) {
            LinkedHashMap headers = new LinkedHashMap();
            Object userAgent = ((ProxyHolder) this.first).tertiary;
            if (userAgent != null) {
                headers.put("User-Agent", userAgent);
            }
            Map provided = (Map) ((ListenerWrapper) this.second).invoke();
            if (provided != null) {
                headers.putAll(provided);
            }
            return headers;
        }
        return this.first;
    }
}
