// Stands in for Kotlin lambdas of one argument merged into one class; kind picks the branch.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexedFunction implements Function1 {
    public final int kind;
    public final Object target;

    public IndexedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 14:
                // Matches the (view, layout listener) pair that holds the target listener.
                return ((zx1) arg).r == this.target;
            default:
                throw new UnknownStateException();
        }
    }
}
