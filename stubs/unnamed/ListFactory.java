// Stands in for the media library's immutable list factory.
package unnamed;

public final class ListFactory {
    public static FrozenArrayList of(Object... elements) {
        return new FrozenArrayList(elements.clone());
    }
}
