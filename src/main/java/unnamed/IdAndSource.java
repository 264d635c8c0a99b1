/*
 * Immutable pair of a string id and its source info.
 */
package unnamed;

public final class IdAndSource {
    public final String id;
    public final SourceInfo source;
    public IdAndSource(String id, SourceInfo source) {
        this.id = id;
        this.source = source;
    }
}
