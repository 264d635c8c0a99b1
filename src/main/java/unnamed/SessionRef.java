/*
 * Records a logger's level and the time this reference was created. The reference count starts at
 * 1 for the creator. lastAccessTime starts at the creation time, while lastUsedTime starts at 0
 * because it is not set here.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SessionRef {
	public final int sourceType;
	public final long createdTime;
	public final AtomicInteger refCount;
	public long lastAccessTime;
	public long lastUsedTime;

	public SessionRef(WorkLogger logger) {
		sourceType = logger.level;
		long l = System.currentTimeMillis();
		createdTime = l;
		lastAccessTime = l;
		refCount = new AtomicInteger(1);
	}
}
