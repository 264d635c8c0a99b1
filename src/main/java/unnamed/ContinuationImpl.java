/*
 * Carries a suspended call's state for its SuspendOwner; resuming records the result and re-enters
 * the owner's proceed with this object.
 */
package unnamed;

public final class ContinuationImpl extends ContinuationBase {
    public ContextValue _context;
    public int label;
    public final SuspendOwner parent;
    public Object result;
    public SuspendOwner lastState;

    public ContinuationImpl(SuspendOwner owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.parent = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its other bits, before proceed reads them.
        this.label |= Integer.MIN_VALUE;
        return this.parent.proceed(this);
    }
}
