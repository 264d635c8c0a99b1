/*
 * Runs the subclass's execute and hands any Exception it throws to the yw2 handler through c. The
 * exception is dropped when no handler was given; Errors still propagate.
 */
package unnamed;

public abstract class SafeRunnable implements Runnable {
    public final yw2 failureHandler;

    public SafeRunnable() {
        this.failureHandler = null;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            yw2 handler = this.failureHandler;
            if (handler != null) {
                handler.c(e);
            }
        }
    }

    public SafeRunnable(yw2 failureHandler) {
        this.failureHandler = failureHandler;
    }

    public abstract void execute();
}
