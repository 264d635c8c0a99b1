// Stand-in for kotlin-stdlib's closing and failure helpers, handed on to kotlin-stdlib, and for
// the Play services task await.
package unnamed;

import java.io.Closeable;
import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

public class Closeables {
    /** Closes; a failure while closing is added to cause, or thrown when cause is null. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeWithCause(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeWith(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeQuietly(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Blocks until the task completes; its result, or its exception wrapped. */
    public static Object awaitResult(Task task) throws ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.complete) {
                task.wait();
            }
        }
        if (task.exception != null) {
            throw new ExecutionException(task.exception);
        }
        return task.result;
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** The emoji library's metadata loader callback: P is told that loading failed; this base does nothing. */
    public void P(Throwable error) {
    }

    /** Q is told of the loaded metadata; this base does nothing. */
    public void Q(Builder result) {
    }
}
