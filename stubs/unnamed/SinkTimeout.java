// Stands in for the I/O library's timeout of a sink: how long an operation may take, in nanoseconds
// (0 is none).
package unnamed;

public class SinkTimeout {
    public long timeoutNanos;
}
