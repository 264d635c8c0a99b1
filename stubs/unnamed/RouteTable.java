// Stands in for the media router's table of route providers (cast is not served here: providers are
// bound, but none publishes a route). Provider changes are posted to handler: 513 added, 514 removed.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class RouteTable {
    public final ArrayList routes;
    public final HandlerHolder handler;

    public RouteTable() {
        this.routes = new ArrayList();
        this.handler = new HandlerHolder(new Handler(Looper.getMainLooper()));
    }

    public final void register(ProviderConnection connection, boolean notify) {
        if (findRoute(connection) == null) {
            RouteRecord record = new RouteRecord(connection);
            this.routes.add(record);
            this.handler.sendMessage(513, record);
        }
    }

    public final RouteRecord findRoute(ProviderConnection connection) {
        for (Object record : this.routes) {
            if (((RouteRecord) record).provider == connection) {
                return (RouteRecord) record;
            }
        }
        return null;
    }

    /** Takes a new descriptor for the provider; with null, all its routes are dropped. */
    public final void detachRoute(RouteRecord record, Object descriptor) {
        record.descriptor = descriptor;
        if (descriptor == null) {
            record.routes.clear();
        }
    }
}
