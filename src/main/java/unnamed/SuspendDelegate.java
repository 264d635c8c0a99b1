/*
 * Holds the resume frame for a SuspendExecutor call. Each resume stores the result, sets the top
 * bit of label, and calls delegate.execute again with this frame.
 */
package unnamed;

public final class SuspendDelegate extends ContinuationBase {
	public Object result;
	public int label;
	public final SuspendExecutor delegate;

	public SuspendDelegate(SuspendExecutor suspendDelegate, SuspendContinuation continuation) {
		super(continuation);
		this.delegate = suspendDelegate;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return delegate.execute(null, this);
	}
}
