// Stands in for kotlin's synchronized lazy value: the initializer runs once, on first read.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValue {
    private Function0 initializer;
    private Object value;
    private boolean initialized;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    public final synchronized Object getValue() {
        if (!this.initialized) {
            this.value = this.initializer.invoke();
            this.initialized = true;
            this.initializer = null;
        }
        return this.value;
    }
}
