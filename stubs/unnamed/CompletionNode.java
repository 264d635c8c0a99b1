// Stands in for the coroutine library's job completion node: a handler attached to a job that is
// told once the job completes and reads the job's final state.
package unnamed;

public abstract class CompletionNode {
    public DispatchingCoroutine job;

    public final DispatchingCoroutine getJob() {
        return this.job;
    }

    public abstract boolean isCancellable();

    public abstract void onCompletion(Throwable cause);
}
