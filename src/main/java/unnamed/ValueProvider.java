/*
 * Supplies a value through get; provide defaults to returning get's result.
 */
package unnamed;

public interface ValueProvider {
    Object get();

    default Object provide() {
        return get();
    }
}
