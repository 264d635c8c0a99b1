// Stand-in for a queued task of the HTTP client's task runner (library internal).
package unnamed;

public final class QueuedTask implements Runnable {
    public final String name;
    public final Runnable block;
    public TaskOwner owner;

    public QueuedTask(String name, Runnable block) {
        this.name = name;
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
