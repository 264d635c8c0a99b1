// Stand-in for a deferred slot of the coroutine library (library internal): holds the current value
// until it is cleared.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class LazyDeferred extends AtomicReference<Object> {
    public final Object context;
    public final boolean active;

    public LazyDeferred(Object context, boolean active) {
        this.context = context;
        this.active = active;
    }

    /** Runs block now, with this as its completion, and holds its result; LAZY leaves it unstarted. */
    public void start(StartMode mode, Object receiver, kotlin.jvm.functions.Function2 block) {
        if (mode != StartMode.LAZY) {
            set(block.invoke(receiver, this));
        }
    }

    /** Runs the body of a coroutine created unstarted (CoroutineRunner); a plain deferred has none. */
    public void runBody() {
    }

    /** Completes with result, a value or a ResponseFailure, which this slot then holds. */
    public void resumeWith(Object result) {
        set(result);
    }
}
