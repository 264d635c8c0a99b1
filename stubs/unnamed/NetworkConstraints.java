package unnamed;

/**
 * Stand-in for the work scheduler's network constraint checks: the log tag they share.
 */
public final class NetworkConstraints {
    public static final String TAG = WorkLogger.createTag("NetworkConstraints");

    private NetworkConstraints() {
    }
}
