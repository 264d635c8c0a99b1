// Stands in for the cast framework's progress poller: the listeners of one interval and its posted task.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ll3 {
    public final Set a = new HashSet();
    public final long b = 1000L;
    public final hq2 c;
    public boolean d;
    public final ad2 e;

    public ll3(ad2 client) {
        this.e = client;
        this.c = new hq2(this);
    }
}
