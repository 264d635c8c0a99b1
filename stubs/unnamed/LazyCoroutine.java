// Stands in for the coroutine library's lazily started deferred: the block is kept until start is
// asked for with a mode other than LAZY.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LazyCoroutine extends LazyDeferred {
    public Function2 block;

    public LazyCoroutine(CoroutineContextLike context, Function2 block) {
        super(context, false);
        this.block = block;
    }
}
