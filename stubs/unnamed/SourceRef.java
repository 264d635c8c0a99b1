// Stands in for the media library's request metadata of an item; the player reads none of it.
package unnamed;

public final class SourceRef {
    public static final SourceRef EMPTY = new SourceRef();
}
