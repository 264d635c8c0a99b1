// Stand-in for the activity-result registry's entry (library internal): the callback registered
// under a key, with the contract that parses its result.
package unnamed;

public final class CallbackEntry {
    public final ResultListener callback;
    public final Object contract;

    public CallbackEntry(ResultListener callback, Object contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
