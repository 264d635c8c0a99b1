// Stand-in for the Play services task (outside service): completes once with a result or an
// exception, and then runs its listeners on their executors.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Settles once under its monitor; listeners added before that wait in pending and run after
 * finish, while later ones run at once.
 */
public final class Task implements xw2 {
    public final ArrayList<Runnable> pending = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    public final boolean isComplete() {
        synchronized (this) {
            return this.complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (this) {
            return this.complete && this.exception == null;
        }
    }

    /**
     * An unfinished task gives null here, where Play services throws IllegalStateException; a
     * failed task throws RuntimeExecutionException there.
     */
    public final Object getResult() {
        synchronized (this) {
            if (this.exception != null) {
                throw new IllegalStateException(this.exception);
            }
            return this.result;
        }
    }

    public final Exception getException() {
        synchronized (this) {
            return this.exception;
        }
    }

    public final boolean trySetResult(Object value) {
        return finish(value, null);
    }

    public final boolean trySetException(Exception error) {
        return finish(null, error);
    }

    public final Task addOnSuccessListener(Executor executor, CallbackAdapter listener) {
        return whenDone(() -> {
            if (this.exception == null) {
                executor.execute(() -> listener.onSuccess(this.result));
            }
        });
    }

    public final Task addOnFailureListener(Executor executor, ResultListener listener) {
        return whenDone(() -> {
            if (this.exception != null) {
                executor.execute(() -> listener.onFailure(this.exception));
            }
        });
    }

    private Task whenDone(Runnable action) {
        synchronized (this) {
            if (!this.complete) {
                this.pending.add(action);
                return this;
            }
        }
        action.run();
        return this;
    }

    private boolean finish(Object value, Exception error) {
        ArrayList<Runnable> actions;
        synchronized (this) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = value;
            this.exception = error;
            actions = new ArrayList<>(this.pending);
            this.pending.clear();
            notifyAll();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }
}
