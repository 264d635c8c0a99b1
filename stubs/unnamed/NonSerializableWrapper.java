// Stands in for the collections library's memoizing supplier for a delegate that is not
// serializable: the first get() asks the delegate and drops it, later calls return that value.
package unnamed;

public final class NonSerializableWrapper implements SerializableCandidate {
    private volatile SerializableCandidate delegate;
    private Object value;

    public NonSerializableWrapper(SerializableCandidate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (this.delegate != null) {
            synchronized (this) {
                if (this.delegate != null) {
                    this.value = this.delegate.get();
                    this.delegate = null;
                }
            }
        }
        return this.value;
    }
}
