// Stands in for the media router's record of one route provider: its connection, the descriptor it
// last published and the routes taken from it.
package unnamed;

import java.util.ArrayList;

public final class RouteRecord {
    public final ProviderConnection provider;
    public Object descriptor;
    public final ArrayList routes;

    public RouteRecord(ProviderConnection provider) {
        this.provider = provider;
        this.routes = new ArrayList();
    }
}
