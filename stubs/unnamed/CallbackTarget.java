// Stands in for the callback a DispatchingListener is built with; its callers read no member of it.
package unnamed;

public interface CallbackTarget {
}
