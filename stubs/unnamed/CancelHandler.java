// Stands in for the work library's party told when the wait for a worker's future is cancelled.
package unnamed;

public interface CancelHandler {

    void onCancelled(Throwable cause);
}
