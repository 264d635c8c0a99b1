// Stands in for kotlin-stdlib's lazy(NONE) as the HTTP cache entry uses it: the value is made by the
// initializer on the first read and kept; kotlin's Lazy does the work.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class LazyValues {
    public static ReadableValue create(Function0 initializer) {
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        return new ReadableValue() {
            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public Object getValue() {
                return lazy.getValue();
            }
        };
    }
}
