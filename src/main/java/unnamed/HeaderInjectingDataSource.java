/*
 * Wraps another DataSource and, on open, rebuilds the DataSpec with an adjusted header map before
 * passing it upstream. Reads, the URI and response headers pass straight through. Headers come
 * from the player manager held in config: its stream headers are filtered against the requested
 * and current URLs, and timeshift URLs may get a default User-Agent. The opened flag pairs each
 * open with at most one upstream close.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HeaderInjectingDataSource implements DataSource {
    public final ObjectHolder config;
    public boolean opened;
    public final DataSource upstream;

    public HeaderInjectingDataSource(DataSource upstream, ObjectHolder config) {
        this.upstream = upstream;
        this.config = config;
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        listener.getClass();
        this.upstream.addTransferListener(listener);
    }

    @Override
    public final Uri getUri() {
        Uri uri = this.upstream.getUri();
        return uri == null ? null : uri;
    }

    @Override
    public final void close() throws IOException {
        if (this.opened) {
            this.opened = false;
            this.upstream.close();
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Map map;
        // config is read on every open, so the manager's current URL and headers at that moment
        // apply.
        ExoPlayerManager manager = (ExoPlayerManager) this.config.value;
        dataSpec.getClass();
        String currentUrl = manager.currentUrl;
        // A null current URL is passed as an empty string.
        Map filterHeaders = UrlHeaders.filterHeaders(dataSpec.uri.toString(), currentUrl == null ? "" : currentUrl, manager.streamHeaders);
        if (ExoPlayerManager.isTimeshiftUrl(dataSpec.uri.toString())) {
            // Timeshift requests get a default User-Agent unless the filtered headers already carry one
            boolean hasUserAgent = false;
            Set keys = filterHeaders.keySet();
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                if (StringPrefix.equalsIgnoreCase((String) iterator.next(), "User-Agent")) {
                    hasUserAgent = true;
                    break;
                }
            }
            // The header name is matched ignoring case. When a User-Agent is already present, no
            // default is added and the filtered value is kept.
            if (hasUserAgent) {
                map = EmptyMap.INSTANCE;
            } else {
                map = Collections.singletonMap("User-Agent", "TiviMate/5.1.0");
                map.getClass();
            }
        } else {
            map = EmptyMap.INSTANCE;
        }
        Map requestHeaders = dataSpec.httpRequestHeaders;
        requestHeaders.getClass();
        // Headers are merged in this order: the default User-Agent, then the DataSpec's own
        // request headers, then the filtered stream headers. All other DataSpec fields are copied
        // unchanged.
        LinkedHashMap mergedHeaders = AttributeMap.merge(AttributeMap.merge(map, requestHeaders), filterHeaders);
        DataSpec dataSpec2 = new DataSpec(dataSpec.uri, dataSpec.httpMethod, dataSpec.httpBody, mergedHeaders, dataSpec.position, dataSpec.length, dataSpec.key, dataSpec.flags);
        // Set before upstream.open, so close() still closes the upstream when that open throws.
        this.opened = true;
        return this.upstream.open(dataSpec2);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.upstream.read(buffer, offset, length);
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
}
