// Stands in for the media library's media metadata of an item; the player reads none of it.
package unnamed;

public final class ItemMetadata {
    public static final ItemMetadata EMPTY = new ItemMetadata();
}
