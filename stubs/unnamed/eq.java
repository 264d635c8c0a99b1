// Stands in for the media library's color info as the player listener reads it: a space, b range, c transfer, d HDR static info.
package unnamed;

public class eq {
    public final int a;
    public final int b;
    public final int c;
    public final byte[] d;

    public eq(int space, int range, int transfer, byte[] hdrStaticInfo) {
        this.a = space;
        this.b = range;
        this.c = transfer;
        this.d = hdrStaticInfo;
    }
}
