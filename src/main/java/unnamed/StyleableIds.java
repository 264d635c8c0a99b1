/*
 * Holds one constant array of five attribute resource ids in a fixed order.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] styleableAttrs = new int[] {16843071, 16843072, 2130968786, 2130968787, 2130968868};
}
