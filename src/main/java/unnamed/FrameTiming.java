/*
 * A SampleHolder built with arguments 1 and 0 that adds a mutable long position.
 */
package unnamed;

public final class FrameTiming extends SampleHolder {

	public long position;

	public FrameTiming() {
		super(1, 0);
	}
}
