// Stands in for the coroutine library's dispatcher base that closeable executor dispatchers extend;
// instance is its context key.
package unnamed;

public abstract class EventBase {
    public static final Object instance = new Object();
}
