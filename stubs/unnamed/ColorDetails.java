// Stands in for the media library's color info as the player manager reads it.
package unnamed;

public final class ColorDetails extends eq {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;

    public ColorDetails(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        super(colorSpace, colorRange, colorTransfer, hdrStaticInfo);
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
