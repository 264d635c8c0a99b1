// Stand-in for the futures library's callback-to-future adapter future (library internal): a view
// of its settable delegate.
package unnamed;

public final class AwaitableFuture {
    public final SettableResult delegate;

    public AwaitableFuture(SettableResult delegate) {
        this.delegate = delegate;
    }

    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public final Object get() {
        return this.delegate.get();
    }
}
