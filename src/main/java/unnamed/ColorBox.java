package unnamed;

/**
 * Describes a box over the inclusive slice startIndex..endIndex of the histogram's colors array,
 * where each entry packs 5-bit red, green and blue values. computeBounds scans that slice to set
 * the per-channel minimum and maximum and the population, summed from counts indexed by the packed
 * colour. volume multiplies the inclusive channel extents. endIndex is mutable, so computeBounds
 * must run again after it changes.
 */
public final class ColorBox {
    public final RequestBuilder histogram;
    public final int startIndex;
    public int endIndex;
    public int minRed;
    public int maxRed;
    public int minGreen;
    public int maxGreen;
    public int minBlue;
    public int maxBlue;
    public int population; // Count over the histogram inside the bounds of the box.

    public ColorBox(RequestBuilder requestBuilder, int n, int n2) {
        this.histogram = requestBuilder;
        this.startIndex = n;
        this.endIndex = n2;
        this.computeBounds();
    }

    public final void computeBounds() {
        RequestBuilder requestBuilder = this.histogram;
        int[] colors = (int[]) requestBuilder.colors;
        int[] counts = (int[]) requestBuilder.counts;
        int minRed = Integer.MAX_VALUE;
        int maxGreen = Integer.MIN_VALUE;
        int maxBlue = Integer.MIN_VALUE;
        int total = 0;
        int minGreen = Integer.MAX_VALUE;
        int minBlue = Integer.MAX_VALUE;
        int maxRed = Integer.MIN_VALUE;
        // If startIndex exceeds endIndex the loop never runs, leaving the bounds at their
        // MAX_VALUE and MIN_VALUE starting values and the population at zero.
        for (int index = this.startIndex; index <= this.endIndex; index++) {
            int color = colors[index];
            total += counts[color];
            // Channels are unpacked as bits 10-14, 5-9 and 0-4; for example, 0x0421 gives red 1,
            // green 1 and blue 1.
            int red = color >> 10 & 0x1F;
            int green = color >> 5 & 0x1F;
            int blue = color & 0x1F;
            if (red > maxRed) {
                maxRed = red;
            }
            if (red < minRed) {
                minRed = red;
            }
            if (green > maxGreen) {
                maxGreen = green;
            }
            if (green < minGreen) {
                minGreen = green;
            }
            if (blue > maxBlue) {
                maxBlue = blue;
            }
            if (blue < minBlue) {
                minBlue = blue;
            }
        }
        this.minRed = minRed;
        this.maxRed = maxRed;
        this.minGreen = minGreen;
        this.maxGreen = maxGreen;
        this.minBlue = minBlue;
        this.maxBlue = maxBlue;
        this.population = total;
    }

    public final int volume() {
        // Extents are inclusive; for example, red 2..5, green 0..0 and blue 10..11 give 4 * 1 * 2
        // = 8.
        return (this.maxRed - this.minRed + 1) * (this.maxGreen - this.minGreen + 1) * (this.maxBlue - this.minBlue + 1);
    }
}
