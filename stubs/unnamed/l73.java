// Stands in for the media library's video size: a width, b height, c pixel aspect ratio.
package unnamed;

public final class l73 {
    public static final l73 UNKNOWN = new l73(0, 0, 1.0f);
    public final int a;
    public final int b;
    public final float c;
    public final int width;
    public final int height;

    public l73(int width, int height, float pixelRatio) {
        this.a = width;
        this.b = height;
        this.c = pixelRatio;
        this.width = width;
        this.height = height;
    }
}
