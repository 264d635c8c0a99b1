/*
 * Subclass of mb3 that adds only constructors: one with no arguments and one that passes a
 * WindowInsetsCompat to super.
 */
package unnamed;

public class WrappedCallbackHolder extends mb3 {
    public WrappedCallbackHolder() {
    }

    public WrappedCallbackHolder(WindowInsetsCompat windowInsets) {
        super(windowInsets);
    }
}
