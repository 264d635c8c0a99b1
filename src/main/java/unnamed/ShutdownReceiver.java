/*
 * Reacts to a broadcast by telling every registered AppInstance that the user is unlocked, then
 * unregisters itself, so each registration handles at most one broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
	public static final AtomicReference lastReceiver = new AtomicReference();
	public final Context context;
	
	public ShutdownReceiver(Context context) {
		this.context = context;
	}
	
	@Override 
	public final void onReceive(Context context, Intent intent) {
		// Walks AppInstance.INSTANCES while holding AppInstance.LOCK.
		synchronized (AppInstance.LOCK) { 
			for (Iterator iterator = ((ArrayMapValues)AppInstance.INSTANCES.values()).iterator(); iterator.hasNext();) {
				((AppInstance)iterator.next()).onUserUnlocked();
			}
		}
		// Unregisters through the context passed to the constructor, not the one given to
		// onReceive.
		this.context.unregisterReceiver(this);
	}
}
