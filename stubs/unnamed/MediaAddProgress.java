package unnamed;

/**
 * Listener told the progress of adding media, as CallbackRunnable hands it on.
 */
public interface MediaAddProgress {
    void onProgress(int progress);
}
