/*
 * An es2 that ignores exceptions. For entries whose b is 3 or 5, or whose a() is true, it passes
 * entry.a to the yw2 through d and returns true.
 */
package unnamed;

public final class TaskResultHandler implements es2 {
    public final yw2 taskSource;

    public TaskResultHandler(yw2 taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final boolean a(Exception exc) {
        return false;
    }

    @Override
    public final boolean b(we entry) {
        int i = entry.b;
        if (i != 3 && !entry.a() && i != 5) {
            return false;
        }
        this.taskSource.d(entry.a);
        return true;
    }
}
