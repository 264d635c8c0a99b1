/*
 * Offers NO_OP as a shared Closeable whose close does nothing, for callers that must return
 * something to close.
 */
package unnamed;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
	public static final NoOpCloseable NO_OP = new NoOpCloseable();
	
	@Override 
	public final void close() {}
}
