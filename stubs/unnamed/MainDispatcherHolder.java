// Stands in for kotlinx.coroutines' Dispatchers.Main holder: hands on to the Android main
// dispatcher of kotlinx-coroutines-android.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherHolder {
    public static final MainDispatcherHolder MAIN = new MainDispatcherHolder(Dispatchers.getMain());

    public final MainCoroutineDispatcher dispatcher;
    /** Runs in place when already on the main thread, else posts to it. */
    public final MainCoroutineDispatcher immediate;

    public MainDispatcherHolder(MainCoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.immediate = dispatcher.getImmediate();
    }
}
