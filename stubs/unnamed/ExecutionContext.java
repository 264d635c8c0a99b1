// Stands in for the coroutine library's CoroutineContext as kotlin-stdlib's own.
package unnamed;

public interface ExecutionContext extends kotlin.coroutines.CoroutineContext {
}
