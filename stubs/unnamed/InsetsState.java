// Stands in for androidx core's WindowInsetsCompat as its insets builder reads it: the insets
// implementation whose bounding rects per type the builder starts from; empty when made without one.
package unnamed;

public final class InsetsState {
    public final WindowInsetsImpl platformInsets;

    public InsetsState() {
        this(new WindowInsetsImpl(null, null));
    }

    public InsetsState(WindowInsetsImpl platformInsets) {
        this.platformInsets = platformInsets;
    }
}
