package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Store transform that leaves the records as they are (kind 1), so that writeStore rewrites the
 * file and drops the stored tokens on the way.
 */
public final class StoreTransform implements Function1 {
    public final int kind;

    public StoreTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object records) {
        return UnitValue.INSTANCE;
    }
}
