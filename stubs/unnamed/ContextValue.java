// Stands in for the coroutine context that a suspended frame caches.
package unnamed;

public interface ContextValue extends CoroutineContext {
}
