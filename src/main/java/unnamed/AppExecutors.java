package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared HTTP client and the background executor its network and store work runs on. */
public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();

    public static final ExecutorService background = Executors.newCachedThreadPool();
    public static final ExecutorService network = background;
    public static final ExecutorService IO = background;
    public static final ExecutorService backgroundExecutor = background;

    /** The shared client's settings, for builders that start from them. */
    public static final HttpClientBuilder shared = new HttpClientBuilder();
    public static final HttpClient sharedClient = new HttpClient(shared);
    public static final HttpClient factory = sharedClient;
    public static final HttpClient io = sharedClient;
    public static final HttpClient httpClient = sharedClient;

    /** A builder that starts from the shared client's settings. */
    public final HttpClientBuilder newBuilder() {
        return sharedClient.newBuilder();
    }
}
