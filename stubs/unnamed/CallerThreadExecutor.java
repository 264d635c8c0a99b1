// Stand-in for the futures library's direct executor (library internal): runs on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class CallerThreadExecutor implements Executor {
    public static final CallerThreadExecutor INSTANCE = new CallerThreadExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
