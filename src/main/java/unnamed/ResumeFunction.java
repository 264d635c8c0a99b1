/*
 * Function that ignores its argument, resumes the stored continuation with Unit and returns Unit;
 * every call resumes it again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Resumes a Continuation with a unit value.
 */
public final class ResumeFunction implements Function1 {
	public final Continuation continuation;

	public ResumeFunction(Continuation continuation) {
		this.continuation = continuation;
	}

	@Override
	public final Object invoke(Object th) {
		continuation.resumeWith(Unit.INSTANCE);
		return Unit.INSTANCE;
	}
}
