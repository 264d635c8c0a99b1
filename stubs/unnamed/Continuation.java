// The coroutine library's Continuation under a second name: see ContinuationLike.
package unnamed;

public interface Continuation extends ContinuationLike {
}
