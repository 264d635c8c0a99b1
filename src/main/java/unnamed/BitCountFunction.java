/*
 * Maps a boxed Integer to the count of one bits in its two's-complement form.
 */
package unnamed;

import java.util.function.Function;

public final class BitCountFunction implements Function {

	
	@Override
	public final Object apply(Object obj)
   {
		int count = Integer.bitCount((Integer) obj);
		return count;
   }
}
