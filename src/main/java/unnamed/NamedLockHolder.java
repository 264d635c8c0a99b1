/*
 * Hands every holder created with the same name the same ReentrantLock, creating it in a static
 * map on the first request for that name. Code in one process that uses one name therefore
 * contends on a single lock. When useLockStore is true, the holder also creates an
 * EventCacheHolder for the name.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLockHolder {
    public static final RequestBodies MAP_LOCK = new RequestBodies(11);
    public static final LinkedHashMap LOCKS_BY_NAME = new LinkedHashMap();
    public final ReentrantLock lock;
    public final EventCacheHolder store;

    public NamedLockHolder(String lockName, boolean useLockStore) {
        ReentrantLock reentrantLock;
        // The lookup and insert run under one lock, so two threads that ask for a new name at the
        // same moment end up with the same ReentrantLock.
        synchronized (MAP_LOCK) {
            LinkedHashMap lockMap = LOCKS_BY_NAME;
            reentrantLock = (ReentrantLock) lockMap.get(lockName);
            if (reentrantLock == null) {
                reentrantLock = new ReentrantLock();
                lockMap.put(lockName, reentrantLock);
            }
        }
        this.lock = reentrantLock;
        this.store = useLockStore ? new EventCacheHolder(lockName) : null;
    }
}
