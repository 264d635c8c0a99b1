/*
 * Holds the resume frame for a suspending SemaphoreCore call. Each resume stores the result, sets
 * the top bit of label, and runs owner.runSuspending again with this frame.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
	public Object result;
	public int label;
	public final SemaphoreCore owner;

	public ResumeContinuation2(SemaphoreCore owner, ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		SemaphoreCore owner = this.owner;
		Object waitInternal = owner.runSuspending(null, 0, 0L, this);
		// Hands back the suspension marker as it is. Any other outcome is wrapped in a ResultBox.
		if (waitInternal == SuspendState.COROUTINE_SUSPENDED) return waitInternal;
		return new ResultBox(waitInternal);
	}
}
