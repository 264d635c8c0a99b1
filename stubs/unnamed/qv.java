// Stands in for the coroutine library's CoroutineContext.Key: the key an element is stored under.
package unnamed;

public interface qv {
}
