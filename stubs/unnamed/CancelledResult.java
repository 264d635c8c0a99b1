// Stand-in for the futures library's cancellation value (library internal).
package unnamed;

public final class CancelledResult {
    public final boolean mayInterrupt;

    public CancelledResult(boolean mayInterrupt) {
        this.mayInterrupt = mayInterrupt;
    }
}
