/*
 * Forwards change notifications to a subscriber held only weakly, so the registry does not keep it
 * alive, and removes itself from the registry once the subscriber is gone.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class WeakSubscriber extends SubscriberBase {
    public final Registry owner;
    public final WeakReference listenerRef;

    public WeakSubscriber(Registry owner, TrackedSubscriber listener) {
        super(listener.keys);
        this.owner = owner;
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void onChanged(Set observers) {
        SubscriberBase c = (SubscriberBase) this.listenerRef.get();
        if (c == null) {
            // The listener was collected: unregister this wrapper.
            Registry registry = this.owner;
            ReentrantLock lock = registry.lock;
            lock.lock();
            Subscription subscription;
            try {
                // Removal happens under the registry lock; a wrapper that was already removed gets
                // null and does nothing more.
                subscription = (Subscription) registry.subscriptions.remove(this);
            } finally {
                lock.unlock();
            }
            if (subscription != null) {
                TableTracker tracker = registry.tracker;
                int[] ids = subscription.ids;
                // Its table ids are released outside the lock, and a sync task is scheduled only
                // when release returns true.
                if (((IdCounter) tracker.counter).release(ids)) {
                    vf.b0(new SyncTask(registry, null, 1));
                }
            }
            return;
        }
        c.onChanged(observers);
    }
}
