// Stands in for the media router's dynamic route listener: it keeps the last group and routes it was told of.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

public final class RouteSession {
    public final int kind;
    public final long delay;
    public final TimeUnit unit;
    public RouteGroup group;
    public final ArrayList routes = new ArrayList();

    public RouteSession(int kind, long delay, TimeUnit unit) {
        this.kind = kind;
        this.delay = delay;
        this.unit = unit;
    }

    public final void update(RouteDispatcher dispatcher, RouteGroup group, Collection routes) {
        this.group = group;
        this.routes.clear();
        this.routes.addAll(routes);
    }
}
