/*
 * Immutable pair of a string name and a long offset.
 */
package unnamed;

public final class NamedOffset {
    public final String name;
    public final long offset;

    public NamedOffset(String str, long j) {
        this.name = str;
        this.offset = j;
    }
}
