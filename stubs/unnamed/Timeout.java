// Stands in for the I/O library's timeout of an operation on a stream: enter marks the start and
// exit tells whether the operation outlasted timeoutNanos (0 means no limit). It is a SinkTimeout.
package unnamed;

public class Timeout extends SinkTimeout {
    public long enteredAtNanos = -1L;

    public void enter() {
        this.enteredAtNanos = System.nanoTime();
    }

    public boolean exit() {
        long start = this.enteredAtNanos;
        this.enteredAtNanos = -1L;
        return start != -1L && this.timeoutNanos != 0L && System.nanoTime() - start > this.timeoutNanos;
    }
}
