/*
 * Creates named threads according to the integer type given at construction. Types 0, 2 and 3 give
 * threads that are not daemons. Types 1, 4 and 5, and any other value, give daemon threads, which
 * do not keep the JVM alive on their own.
 */
package unnamed;

import com.dorromex.dorromex.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryByType implements ThreadFactory {
    public final int type;

    public ThreadFactoryByType(int i) {
        this.type = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.type) {
            // Type 0 builds a thread that is not a daemon.
            case 0:
                ExecutorService executorService = MainActivity.backgroundExecutor;
                return new Thread(runnable, "player-log-reader");
            case 1:
                Thread thread = new Thread(runnable, "mediaapp-player-net");
                // Marked as a daemon.
                thread.setDaemon(true);
                return thread;
            case 2:
                return new Thread(runnable, "player-log-writer");
            case 3:
                return new Thread(runnable, "ExoPlayer:AudioTrackReleaseThread");
            case 4:
                Thread thread2 = new Thread(runnable, "mediaapp-watch-next");
                thread2.setDaemon(true);
                return thread2;
            case 5:
                Thread thread3 = new Thread(runnable, "zapping-db");
                thread3.setDaemon(true);
                return thread3;
            // Every type outside 0 to 5, including negative values, gets this name.
            default:
                Thread thread4 = new Thread(runnable, "zapping-quality-db");
                thread4.setDaemon(true);
                return thread4;
        }
    }
}
