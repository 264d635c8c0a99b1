package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 6: the saved-output callback of a recorder that only finalizes stored output; nothing is
 * reported.
 */
public final class IndexedCallback implements Function2 {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    public final void onEvent(int index, Object item) {
        invoke(index, item);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return Unit.INSTANCE;
    }
}
