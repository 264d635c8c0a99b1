/*
 * Wraps another DataSink and forwards timeout, close and flush to it; subclasses override the
 * rest, while timeout and toString stay final.
 */
package unnamed;

public abstract class DelegatingSink implements DataSink {
    public final DataSink delegate;

    public DelegatingSink(DataSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final SinkTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final String toString() {
        // Output reads as SubclassName(delegate), using the delegate's own toString.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append('(');
        sb.append(this.delegate);
        sb.append(')');
        return sb.toString();
    }
}
