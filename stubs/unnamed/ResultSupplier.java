// Stands in for the task library's value supplier whose result completes a ResultSink.
package unnamed;

public interface ResultSupplier {
    Object get() throws Exception;
}
