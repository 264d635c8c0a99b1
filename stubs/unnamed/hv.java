// Stands in for the coroutine library's Continuation under its short name; the same type as Continuation.
package unnamed;

public interface hv extends Continuation {
}
