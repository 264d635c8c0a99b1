// Stands in for play services' base client under its short name, as its service connection
// (GmsServiceConnection) drives it: n is the connection state (read under the lock g), i the service
// broker (set and cleared under the lock h), v tells that a connection in state 3 found no service,
// x counts the client's disconnects, and f is the handler that gets the connection's messages.
// Play services are not rebuilt: nothing here binds to a service.
package unnamed;

import android.os.Handler;
import java.util.concurrent.atomic.AtomicInteger;

public final class vg {
    public final Object g = new Object();
    public final Object h = new Object();
    public final AtomicInteger x = new AtomicInteger();
    public final Handler f;
    public int n = 1;
    public boolean v;
    public ci3 i;

    public vg(Handler f) {
        this.f = f;
    }
}
