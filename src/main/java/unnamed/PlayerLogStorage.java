package unnamed;

/**
 * Where the persisted player log lives: player_logs.json in directory, which MainActivity sets to
 * the app's files directory. Reads and deletes hold lock.
 */
public final class PlayerLogStorage {
    public static final Object lock = new Object();
    public static volatile String directory;
    public static volatile boolean debuggable;

    private PlayerLogStorage() {
    }
}
