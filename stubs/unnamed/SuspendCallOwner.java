// Stands in for a coroutine library object with one suspend call (c); SuspendCallWrapper resumes it.
package unnamed;

public interface SuspendCallOwner {
    Object c(Object argument, kv continuation);
}
