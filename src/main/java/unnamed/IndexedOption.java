/*
 * Holds one fixed int index, set once at construction.
 */
package unnamed;

public final class IndexedOption extends CoroutineUtils {
    public final int index;

    public IndexedOption(int i) {
        this.index = i;
    }
}
