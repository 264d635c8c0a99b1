// Stands in for the coroutine library's event loop, as far as its delayed tasks see it: the
// completed flag (1 once the loop has finished, so no task can be added), read by field offset.
package unnamed;

public class TaskLoop {
    public static final long COMPLETED_OFFSET;

    static {
        try {
            COMPLETED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(TaskLoop.class.getDeclaredField("completed"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile int completed;
}
