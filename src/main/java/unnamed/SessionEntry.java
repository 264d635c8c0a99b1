package unnamed;

/**
 * One session a RecoveryOwner keeps by id: the listener waiting on it and the result it holds.
 */
public final class SessionEntry {
    public Object listener;
    public Object result;

    /** Replaces both; (null, null) drops the listener and the result when the owner cleans up. */
    public final void reset(Object listener, Object result) {
        this.listener = listener;
        this.result = result;
    }
}
