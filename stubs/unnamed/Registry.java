// Stands in for the Flutter engine's injector (host program, not rebuilt): the one place that hands
// out the Flutter loader.
package unnamed;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class Registry {
    private static Registry instance;

    public final CallbackRegistry loader;
    /** The database library's observer registrations, guarded by lock, and the table tracker they count on. */
    public final ReentrantLock lock = new ReentrantLock();
    public final HashMap subscriptions = new HashMap();
    public TableTracker tracker;

    public Registry(CallbackRegistry loader) {
        this.loader = loader;
    }

    public static synchronized Registry getInstance() {
        if (instance == null) {
            instance = new Registry(new CallbackRegistry());
        }
        return instance;
    }
}
