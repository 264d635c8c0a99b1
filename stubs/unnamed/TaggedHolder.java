// Stands in for a small media-library value object told apart by kind; kind 18 is a Vorbis comment
// header, whose value is the comment strings.
package unnamed;

public final class TaggedHolder {
    public final int kind;
    public final Object value;

    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
