/*
 * Continuation for a suspending call. On resume it stores the value, marks result, and re-enters
 * the invoker's run with itself as the continuation.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendingCall invoker;
    public int result;
    public Object resultValue;
    public Serializable serialized;
    public Object spilledObject;
    public int spilledInt;

    public SuspendContinuation(SuspendingCall call, ContinuationBase continuationBase) {
        super(continuationBase);
        this.invoker = call;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // OR-ing in the sign bit leaves the lower bits of result unchanged.
        this.result |= Integer.MIN_VALUE;
        return this.invoker.run(null, null, this);
    }
}
