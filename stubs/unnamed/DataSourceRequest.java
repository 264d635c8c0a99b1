// The name some media-engine callers give to DataSpec (one read's URI, range and headers).
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DataSourceRequest extends DataSpec {

    public DataSourceRequest(Uri uri, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long position, long length, String key, int flags) {
        super(uri, httpMethod, httpBody, httpRequestHeaders, position, length, key, flags);
    }
}
