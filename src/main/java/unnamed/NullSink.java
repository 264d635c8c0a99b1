/*
 * Discards everything written to it. Each write skips byteCount bytes in the source so they count
 * as consumed, and flush, close and the absent timeout do nothing.
 */
package unnamed;

public final class NullSink implements DataSink {
	@Override
	public final void close() {
	}
	
	@Override
	public final void flush() {
	}
	
	@Override
	public final void write(long byteCount, Buffer2 source) {
		source.skip(byteCount);
	}
	
	@Override
	public final IoTimeout timeout() {
		return IoTimeout.NONE;
	}
}
