// Stands in for a library's shared lock object: a plain monitor that callers synchronize on.
package unnamed;

public final class SyncLock {
}
