// Stands in for the coroutine library's resumeCancellableWith: resumes a continuation with a value
// unless its job was cancelled, in which case it resumes with the cancellation.
package unnamed;

public final class CoroutineIntrinsics {
    public static void resumeCancellable(ContinuationLike continuation, Object value) {
        Object job = continuation.getContext().get(ProgressPayload.JOB_KEY);
        if (job instanceof JobLike && !((JobLike) job).isActive()) {
            continuation.resumeWith(new ResponseFailure(((JobLike) job).cancellation));
            return;
        }
        continuation.resumeWith(value);
    }
}
