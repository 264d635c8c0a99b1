/*
 * Keeps window layout listeners grouped by Context: each context has one consumer group, each
 * callback remembers its context, and an Activity's group owns a single platform subscription.
 * addListener creates a group and subscribes on first use; removeListener drops the callback and,
 * when its group empties, removes the group and unsubscribes. Both run under one tracker lock, so
 * the three maps change together.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutTracker implements LayoutBackend {
    public final WindowLayoutComponent component;
    public final PlayerContext adapter;
    /**
     * Guards all three maps; each group's own lock separately guards that group's consumer set.
     */
    public final ReentrantLock lock;
    public final LinkedHashMap contextToLayout;
    /**
     * Maps each callback to its context so that removal can find the group.
     */
    public final LinkedHashMap consumerToContext;
    /**
     * Holds the subscription for each activity group; other groups have none.
     */
    public final LinkedHashMap layoutToRemover;

    public WindowLayoutTracker(WindowLayoutComponent windowLayoutComponent, PlayerContext repeatSessionAdapter) {
        this.component = windowLayoutComponent;
        this.adapter = repeatSessionAdapter;
        this.lock = new ReentrantLock();
        this.contextToLayout = new LinkedHashMap();
        this.consumerToContext = new LinkedHashMap();
        this.layoutToRemover = new LinkedHashMap();
    }

    @Override
    public final void addListener(Context context, TaskExecutor executor, InfoConsumer callback) {
        this.lock.lock();
        try {
            LayoutConsumerGroup layoutGroup = (LayoutConsumerGroup) this.contextToLayout.get(context);
            // A known context reuses its group, so no second subscription is made.
            if (layoutGroup != null) {
                layoutGroup.addConsumer(callback);
                this.consumerToContext.put(callback, context);
            } else {
                LayoutConsumerGroup newLayout = new LayoutConsumerGroup(context);
                this.contextToLayout.put(context, newLayout);
                this.consumerToContext.put(callback, context);
                newLayout.addConsumer(callback);
                // Only an Activity gets a platform subscription, whose callback feeds layout info
                // to the group's accept; any other context gets an empty layout info at once and
                // no subscription.
                if (context instanceof Activity) {
                    WindowLayoutCallback manager = new WindowLayoutCallback(1, newLayout, LayoutConsumerGroup.class, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0);
                    Subscription subscription = this.adapter.createSubscription(this.component, KClasses.of(WindowLayoutInfo.class), (Activity) context, manager);
                    this.layoutToRemover.put(newLayout, subscription);
                } else {
                    newLayout.accept(new WindowLayoutInfo(EmptyItems.instance));
                }
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void removeListener(InfoConsumer callback) {
        this.lock.lock();
        try {
            Context context = (Context) this.consumerToContext.get(callback);
            // Callbacks that were never added, or were already removed, return without change.
            if (context == null) {
                return;
            }
            LayoutConsumerGroup layoutGroup = (LayoutConsumerGroup) this.contextToLayout.get(context);
            if (layoutGroup == null) {
                return;
            }
            Set consumers = layoutGroup.consumers;
            ReentrantLock groupLock = layoutGroup.lock;
            groupLock.lock();
            try {
                consumers.remove(callback);
            } finally {
                groupLock.unlock();
            }
            this.consumerToContext.remove(callback);
            // Once the last consumer is gone, the group and its subscription are dropped;
            // non-activity groups have no subscription, hence the null check.
            if (consumers.isEmpty()) {
                this.contextToLayout.remove(context);
                Subscription subscription = (Subscription) this.layoutToRemover.remove(layoutGroup);
                if (subscription != null) {
                    subscription.unsubscribe.invoke(subscription.owner, subscription.consumer);
                }
            }
        } finally {
            this.lock.unlock();
        }
    }
}
