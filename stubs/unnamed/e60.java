// Stands in for the image loader's pixel dimension: one side of a target size, in pixels.
package unnamed;

public final class e60 {
    public final int px;

    public e60(int px) {
        this.px = px;
    }
}
