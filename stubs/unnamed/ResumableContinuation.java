// Stands in for the coroutine library's cancellable continuation that a completed job resumes.
package unnamed;

public interface ResumableContinuation extends Continuation {
}
