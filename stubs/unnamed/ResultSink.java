// Stand-in for the settable side of a future (library internal): a value, a Failure or an exception
// completes it once.
package unnamed;

public interface ResultSink {
    boolean set(Object value);

    boolean setResult(Object value);

    boolean setException(Throwable error);
}
