// Stands in for the coroutine library's small fold lambdas, told apart by kind. Kind 2 tells whether
// any element must be copied into a child context; this stand-in's contexts hold none, so it keeps
// the accumulator.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FoldFunction implements Function2 {
    public final int kind;

    public FoldFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object accumulator, Object element) {
        return accumulator;
    }
}
