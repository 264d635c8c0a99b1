/*
 * A plain mutable record holding an id, an owner, pending counts, a saved index and offset, a
 * deferred flag, and current and target lifecycle states, with no behavior of its own.
 */
package unnamed;

public final class TransitionRecord {
    public int id;
    public TransitionOwner owner;
    public int pendingTransitions;
    public boolean isDeferred;
    public LifecycleState currentState;
    public LifecycleState targetState;
    public int pendingAnimations;
    public int savedIndex;
    public int savedOffset;

    public TransitionRecord(int id, TransitionOwner transitionOwner) {
        this.id = id;
        this.owner = transitionOwner;
        this.isDeferred = false;
        this.targetState = LifecycleState.RESUMED;
        this.currentState = LifecycleState.RESUMED;
    }

    /**
     * Same as the two-argument constructor, except the record starts deferred.
     */
    public TransitionRecord(int id, TransitionOwner transitionOwner, int i2) {
        this.id = id;
        this.owner = transitionOwner;
        this.isDeferred = true;
        this.targetState = LifecycleState.RESUMED;
        this.currentState = LifecycleState.RESUMED;
    }

    /**
     * Leaves every field at its Java default: zero counts, false, and a null owner and states.
     */
    public TransitionRecord() {
    }
}
