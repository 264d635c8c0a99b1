package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kind 11: the stop condition of a recorder that only finalizes stored output, so it never asks to
 * stop. Kind 21: the holder of the database a DatabaseOpenHelper opens.
 */
public final class IndexedLambda implements StopCondition, Function0 {
    public final int kind;
    public Object db;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
