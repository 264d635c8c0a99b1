// Stand-in name for a Kotlin lazy value (library internal); ValueHolder does the work.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class HMACInputBuffer extends ValueHolder {
    public HMACInputBuffer(Function0 initializer) {
        super(initializer);
    }
}
