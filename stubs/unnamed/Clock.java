// Stands in for a library's wall clock.
package unnamed;

public interface Clock {

    long now();
}
