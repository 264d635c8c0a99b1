// Stands in for a coroutine job as a state source.
package unnamed;

public interface StatusSource {
    boolean isActive();

    boolean isCompleted();
}
