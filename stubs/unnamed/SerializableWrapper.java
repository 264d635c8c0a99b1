// Stands in for the collections library's serializable memoizing supplier: the first get() asks the
// delegate, later calls return that value.
package unnamed;

import java.io.Serializable;

public final class SerializableWrapper implements SerializableCandidate, Serializable {
    public final SerializableCandidate delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public SerializableWrapper(SerializableCandidate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    this.value = this.delegate.get();
                    this.initialized = true;
                }
            }
        }
        return this.value;
    }
}
