/*
 * A value holder whose subclasses supply start, stop and read. setValue changes the value under a
 * lock and dispatches a notification task to the main-thread executor. That task carries the
 * listener set as a list, plus this instance.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ObservableValue {
    public final TaskExecutors config;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object value;

    public ObservableValue(Context context, TaskExecutors taskExecutors) {
        this.config = taskExecutors;
        // The application context is stored rather than the context that was passed in; getClass
        // fails fast if it is null.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract void start();

    public abstract void stop();

    public abstract Object read();

    public final void setValue(Object obj) {
        synchronized (this.lock) {
            Object current = this.value;
            // An equal value is ignored. When the current value is null, every call stores the new
            // value and notifies, even another null.
            if (current == null || !current.equals(obj)) {
                this.value = obj;
                List listenersSnapshot = CollectionUtil.toList(this.listeners);
                ((MainThreadExecutor) this.config.mainThreadExecutor).execute(new SwitchRunnable(listenersSnapshot, 14, this));
            }
        }
    }
}
