/*
 * A continuation that stores the resumed result, sets the top bit of label, and then calls the xk0
 * owner's a with null and itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {

	public final xk0 completion;

	public int label;

	public Object result;

	@Override
	public final Object invokeSuspend(Object paramKotlinResult
	) {
		this.result = paramKotlinResult;
		this.label |= Integer.MIN_VALUE;
		return this.completion.a(
			null,this);
	}

	public SuspendContinuation2(xk0 owner, hv continuation) {
		super(continuation);
		this.completion = owner;
	}
}
