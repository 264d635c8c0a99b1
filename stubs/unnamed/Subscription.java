// Stands in for two library registrations kept under one name: the database invalidation tracker's
// observer entry (the table ids it watches) and the window library's layout listener registration
// (undone by calling unsubscribe with the owner and the consumer).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Subscription {
    public final int[] ids;
    public final Object owner;
    public final Object consumer;
    public final Function2 unsubscribe;

    public Subscription(int[] ids) {
        this.ids = ids;
        this.owner = null;
        this.consumer = null;
        this.unsubscribe = null;
    }

    public Subscription(Object owner, Object consumer, Function2 unsubscribe) {
        this.ids = new int[0];
        this.owner = owner;
        this.consumer = consumer;
        this.unsubscribe = unsubscribe;
    }
}
