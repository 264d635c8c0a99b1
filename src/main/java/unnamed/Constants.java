package unnamed;

/**
 * Exposes a single shared SyncLock instance as an interface-level constant.
 */
public interface Constants {
    public static final SyncLock DEFAULT_LOCK = new SyncLock();
}
