// Stands in for the coroutines library's boxed result of a resumed call (kotlin Result): it carries
// the value a suspending call produced when it didn't suspend.
package unnamed;

public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
