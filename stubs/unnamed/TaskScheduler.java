// Stands in for the event library's scheduler that runs a dispatch on its own thread.
package unnamed;

public interface TaskScheduler {
    void post(Runnable action);
}
