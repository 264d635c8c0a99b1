/*
 * Pairs a DisplayMetrics with an ID taken from a shared static counter that each constructor call
 * increments.
 */
package unnamed;

import android.util.DisplayMetrics;

public final class DisplayInfo {
	public static int nextId = 0x80000000;

	public final int id;
	public final DisplayMetrics metrics;

	public DisplayInfo(DisplayMetrics metrics) {
		this.id = nextId++;
		this.metrics = metrics;
	}
}
