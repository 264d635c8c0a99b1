/*
 * Width and height pair in which each dimension is either non-negative or -1, checked in the
 * constructor through s33.i. c is the -1 by -1 instance.
 */
package unnamed;

public final class oo2 {

  // Both dimensions -1: size not set
  public static final oo2 c = new oo2(-1, -1);
  public final int a;
  public final int b;

  static {
    new oo2(0, 0);
    ArrayUtils.intToKey(0);
    ArrayUtils.intToKey(1);
  }

  public oo2(int width, int height) {
    // For example, (0, 5) and (-1, -1) pass, while (-2, 3) fails the check.
    s33.i((width == -1 || width >= 0) && (height == -1 || height >= 0));
    this.a = width;
    this.b = height;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    if (obj instanceof oo2) {
      oo2 other = (oo2) obj;
      if (a == other.a && b == other.b) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int width = this.a;
    // Swaps the two 16-bit halves of width before the XOR. For 1920x1080: 1920 << 16 is 125829120,
    // 1920 >>> 16 is 0, and XOR with 1080 gives 125830200.
    return b ^ (width >>> 16 | width << 16);
  }

  @Override
  public String toString() {
    // For example, "1920x1080"; the unset size c prints as "-1x-1".
    return a + "x" + b;
  }
}
