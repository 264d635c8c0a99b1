// Stand-in for the architecture library's static executors; kind 0 runs tasks on the main thread.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHelper implements Executor {
    public final int kind;

    public ExecutorHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        TaskExecutor.getInstance().postToMainThread(runnable);
    }
}
