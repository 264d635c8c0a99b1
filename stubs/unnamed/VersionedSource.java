// Stand-in for the database library's observed query (library internal): its version, observer
// count and refresh flag, with the scope a refresh runs in.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class VersionedSource {
    public final ScopeOwner database;
    public final CoroutineContext coroutineContext;
    public final AtomicBoolean refreshPending = new AtomicBoolean();
    public int observerCount;
    public int version = -1;

    public VersionedSource(ScopeOwner database, CoroutineContext coroutineContext) {
        this.database = database;
        this.coroutineContext = coroutineContext;
    }

    public interface ScopeOwner {
        CoroutineScope getScope();
    }
}
