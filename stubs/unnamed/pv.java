// Stands in for the coroutine library's CoroutineContext.Element: a context that is one element.
package unnamed;

public interface pv extends CoroutineContext {
}
