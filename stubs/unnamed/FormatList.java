// Stands in for the media library's immutable list of subtitle configurations.
package unnamed;

public abstract class FormatList extends FrozenList {
    public static FormatListBuilder builder() {
        return new FormatListBuilder();
    }
}
