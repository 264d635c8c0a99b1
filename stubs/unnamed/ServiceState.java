// Stand-in for the lifecycle library's observable value (library internal): postValue() hands the
// latest value to the main thread, where applyValue() stores it and tells the observers.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class ServiceState {
    public static final Object NOT_SET = new Object();

    public final Object lock = new Object();
    public final CopyOnWriteArrayList<Function1> observers = new CopyOnWriteArrayList<>();
    public volatile Object pendingValue = NOT_SET;
    public volatile Object value = NOT_SET;
    public int version = -1;

    public final void postValue(Object newValue) {
        boolean post;
        synchronized (this.lock) {
            post = this.pendingValue == NOT_SET;
            this.pendingValue = newValue;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(12, this));
        }
    }

    public final void applyValue(Object newValue) {
        this.version++;
        this.value = newValue;
        for (Function1 observer : this.observers) {
            observer.invoke(newValue);
        }
    }
}
