// Stand-in for a result that is known at launch time (library internal).
package unnamed;

public final class ImmediateResult {
    public final Object value;

    public ImmediateResult(Object value) {
        this.value = value;
    }
}
