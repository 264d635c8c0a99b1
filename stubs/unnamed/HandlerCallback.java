// Stands in for the media library's handler-backed executor under its second name; EventExecutor does the work.
package unnamed;

public final class HandlerCallback extends EventExecutor {
    public HandlerCallback(int kind, Object target) {
        super(kind, target);
    }
}
