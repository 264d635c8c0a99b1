// Stand-in for the architecture library's task executor contract.
package unnamed;

public abstract class BaseTaskExecutor {
    public abstract void postToMainThread(Runnable runnable);
}
