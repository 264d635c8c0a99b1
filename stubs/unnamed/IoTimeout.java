// Stands in for the I/O library's timeout object; NONE is the timeout that never expires.
package unnamed;

public final class IoTimeout extends SinkTimeout {
    public static final IoTimeout NONE = new IoTimeout();
}
