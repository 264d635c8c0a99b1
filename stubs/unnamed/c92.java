// The coroutine library's Continuation under the image loader's short name: see ContinuationLike.
package unnamed;

public interface c92 extends ContinuationLike {
}
