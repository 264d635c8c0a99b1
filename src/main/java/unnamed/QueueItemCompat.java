/*
 * Passes through, as static helpers, the description and queue id of a MediaSession.QueueItem.
 */
package unnamed;

import android.media.MediaDescription;
import android.media.session.MediaSession;

public abstract class QueueItemCompat {
	public static MediaDescription getDescription(MediaSession.QueueItem item) {
		return item.getDescription();
	}
	
	public static long getQueueId(MediaSession.QueueItem item) {
		return item.getQueueId();
	}
}
