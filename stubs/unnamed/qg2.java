// Stands in for the task library's runnable wrappers merged into one class; kind 0 runs the wrapped
// runnable as handed to an executor.
package unnamed;

public final class qg2 implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public qg2(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.runnable.run();
                return;
            default:
                throw new UnknownStateException();
        }
    }
}
