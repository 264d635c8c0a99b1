/*
 * Holds the suspension state for one resumable call. invokeSuspend stores the incoming result,
 * sets the top bit of label, and calls CoroutineUtils.runSuspend again with this same frame.
 */
package unnamed;

public final class CoroutineStateMachine extends ContinuationBase {
	public ChannelRef channel;
	public Object result;
	public int label;
	public StateHolder stateHolder;

	public CoroutineStateMachine(SuspendContinuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return CoroutineUtils.runSuspend(null, this);
	}
}
