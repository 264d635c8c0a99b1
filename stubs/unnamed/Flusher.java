// Stand-in for a buffered writer that can be flushed (library internal): runs its flush action.
package unnamed;

public final class Flusher {
    public final Runnable action;

    public Flusher(Runnable action) {
        this.action = action;
    }

    public final void flush() {
        this.action.run();
    }
}
