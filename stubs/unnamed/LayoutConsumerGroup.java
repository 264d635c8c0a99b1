// Stand-in for androidx.window's MulticastConsumer: hands each layout info of one context to every
// consumer of that context; a consumer that joins late gets the last value at once.
package unnamed;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class LayoutConsumerGroup implements LayoutInfoConsumer {
    public final Context context;
    public final ReentrantLock lock;
    public final Set consumers;
    public WindowLayoutInfo lastKnownValue;

    public LayoutConsumerGroup(Context context) {
        this.context = context;
        this.lock = new ReentrantLock();
        this.consumers = new LinkedHashSet();
    }

    @Override
    public final void accept(WindowLayoutInfo info) {
        this.lock.lock();
        try {
            this.lastKnownValue = info;
            for (Object consumer : this.consumers) {
                ((InfoConsumer) consumer).accept(info);
            }
        } finally {
            this.lock.unlock();
        }
    }

    public final void addConsumer(InfoConsumer consumer) {
        this.lock.lock();
        try {
            if (this.lastKnownValue != null) {
                consumer.accept(this.lastKnownValue);
            }
            this.consumers.add(consumer);
        } finally {
            this.lock.unlock();
        }
    }
}
