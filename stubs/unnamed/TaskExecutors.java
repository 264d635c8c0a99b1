// Stands in for the task libraries' executors: MAIN_THREAD posts to the main looper; an instance
// hands the main-thread executor to its users.
package unnamed;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();

    public final Object mainThreadExecutor;

    public TaskExecutors() {
        this.mainThreadExecutor = MAIN_THREAD;
    }
}
