// Stands in for the media engine's video size as a video renderer reports it: width, height and
// pixel aspect ratio, compared by value.
package unnamed;

public final class VideoDimensions {
    public static final VideoDimensions UNSET = new VideoDimensions(0, 0, 1.0f);

    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoDimensions(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VideoDimensions)) {
            return false;
        }
        VideoDimensions other = (VideoDimensions) obj;
        return this.width == other.width && this.height == other.height && this.pixelWidthHeightRatio == other.pixelWidthHeightRatio;
    }

    @Override
    public int hashCode() {
        return ((this.width + 217) * 31 + this.height) * 31 + Float.floatToIntBits(this.pixelWidthHeightRatio);
    }
}
