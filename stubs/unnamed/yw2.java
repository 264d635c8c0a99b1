// Stands in for the Play services task completion source under its short name: a is its Task; b and
// a(Exception) complete it once (a second completion is an error), d and c complete it if not yet
// complete. Task does the work.
package unnamed;

public final class yw2 {
    public final Task a = new Task();

    public void b(Object result) {
        if (!this.a.trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void a(Exception error) {
        if (!this.a.trySetException(error)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean d(Object result) {
        return this.a.trySetResult(result);
    }

    public boolean c(Exception error) {
        return this.a.trySetException(error);
    }
}
