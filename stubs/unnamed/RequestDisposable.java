// Stands in for the image loader's handle of a request started for a view, as AttachStateWatcher
// keeps it (and drops it when it restarts).
package unnamed;

public interface RequestDisposable {
}
