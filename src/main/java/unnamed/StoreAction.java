package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A change to the recordings store by kind; the kinds are ThrowableFilter's (23 reschedules
 * recordings that were cut off).
 */
public final class StoreAction implements Function1 {
    public final int kind;

    public StoreAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return new ThrowableFilter(this.kind).invoke(value);
    }
}
