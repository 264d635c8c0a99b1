// Stands in for the database library's invalidation observer as a weak registration wraps it; it is
// a SubscriberBase.
package unnamed;

public abstract class TrackedSubscriber extends SubscriberBase {
    public TrackedSubscriber(String[] keys) {
        super(keys);
    }
}
