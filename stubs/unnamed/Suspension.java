// Stands in for the coroutine library's continuation handed to a suspend call.
package unnamed;

public interface Suspension {
}
