/*
 * Abstract base that extends og3, implements ck3 and defines FLAG_NONE as zero.
 */
package unnamed;

public abstract class BaseFlags extends og3 implements ck3 {
	public static final int FLAG_NONE;

	static {
		FLAG_NONE = 0;
	}
}
