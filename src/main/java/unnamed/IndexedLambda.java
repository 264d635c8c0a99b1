package unnamed;

/**
 * Kind 11: the stop condition of a recorder that only finalizes stored output, so it never asks to
 * stop. Kind 21: the database reference a DatabaseOpenHelper keeps.
 */
public final class IndexedLambda implements StopCondition {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
