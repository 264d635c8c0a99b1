// Stand-in for Kotlin's synchronized lazy value (library internal): computes once on first read.
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public class ValueHolder implements Lazy {
    public static final Object UNSET = new Object();

    public Function0 initializer;
    public volatile Object value = UNSET;

    public ValueHolder(Function0 initializer) {
        this.initializer = initializer;
    }

    public static Object compute(ValueHolder holder) {
        return holder.getValue();
    }

    @Override
    public final Object getValue() {
        Object current = this.value;
        if (current != UNSET) {
            return current;
        }
        // Locks on the holder itself, while Kotlin's SynchronizedLazyImpl can also be given a lock
        // object to use instead.
        synchronized (this) {
            if (this.value == UNSET) {
                this.value = this.initializer.invoke();
                this.initializer = null;
            }
            return this.value;
        }
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UNSET;
    }
}
