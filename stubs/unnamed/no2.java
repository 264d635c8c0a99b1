// Stands in for the image loader's target size: a width and a height, each a dimension (e60 in
// pixels, or another value when the side is not fixed).
package unnamed;

public final class no2 {
    public final Object width;
    public final Object height;

    public no2(Object width, Object height) {
        this.width = width;
        this.height = height;
    }

    /** The side in pixels, or 0 when it is not given in pixels. */
    public static int pixels(Object dimension) {
        return dimension instanceof e60 ? ((e60) dimension).px : 0;
    }
}
