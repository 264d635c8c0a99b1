// Stands in for kotlin-stdlib's result helpers under their short library name: X is
// Result.throwOnFailure, which throws the error of a failed result and lets any other value pass.
// A and b are Play services' task helpers, kept under the same short name (see Task).
package unnamed;

import java.util.concurrent.ExecutionException;

public final class zk3 {
    public static void X(Object result) {
        Results.requireValue(result);
    }

    /** Guava's and Play services' checkArgument: throws IllegalArgumentException with message unless ok. */
    public static void f(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Play services' Tasks.forException: a task already failed with error. */
    public static Task A(Exception error) {
        Task task = new Task();
        task.trySetException(error);
        return task;
    }

    /** Play services' Tasks.await: blocks until the task completes, then returns its result or throws its failure. */
    public static Object b(Task task) throws ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.complete) {
                task.wait();
            }
        }
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
