// Stand-in for the Play services task completion source (outside service): the side that completes
// its task.
package unnamed;

public final class TaskSource {
    public final Task task = new Task();

    public final void succeed(Object value) {
        this.task.trySetResult(value);
    }

    public final void fail(Exception error) {
        this.task.trySetException(error);
    }

    public final boolean trySetResult(Object value) {
        return this.task.trySetResult(value);
    }
}
