// Stand-in for the HTTP client's task queue (library internal): the named queue a task belongs to.
package unnamed;

public final class TaskOwner {
    public final TaskDispatcher runner;
    public final String name;

    public TaskOwner(TaskDispatcher runner, String name) {
        this.runner = runner;
        this.name = name;
    }

    public final void schedule(QueuedTask task) {
        task.owner = this;
        this.runner.schedule(task);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
