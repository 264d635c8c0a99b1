// Stands in for an HLS content steering URI-REPLACEMENT: a new host, extra query parameters, and
// URIs given per stable variant id.
package unnamed;

import java.util.Map;

public final class UriReplacement {
    public final String host;
    public final Map<String, String> queryParameters;
    public final ReadOnlyMap perVariantUris;

    public UriReplacement(String host, Map<String, String> queryParameters, ReadOnlyMap perVariantUris) {
        this.host = host;
        this.queryParameters = queryParameters;
        this.perVariantUris = perVariantUris;
    }
}
