// Stands in for a library callback run when an observer is registered again.
package unnamed;

public interface SessionCallback {
    void invoke();
}
