/*
 * Continuation for a call on SuspendCallOwner: each resume stores the result in input and calls
 * owner.c again with this same object.
 */
package unnamed;

public final class SuspendCallWrapper extends kv {
    public final SuspendCallOwner owner;
    public Object input;
    /**
     * g sets the top bit on each resume; the lower bits are not touched here.
     */
    public int state;
    public Object unusedResult;

    public SuspendCallWrapper(SuspendCallOwner owner, hv completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object g(Object result) {
        this.input = result;
        // Marks the continuation as resumed before re-entering the suspend call
        this.state |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
