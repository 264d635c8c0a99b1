// Stands in for the coroutine library's cancellable continuation under the image loader's short
// names: t sets up cancellability, v adds a cancellation handler, s gives the result or the
// suspended marker. CancellableContinuation does the work.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class tl extends CancellableContinuation {
    public tl(int resumeMode, ContinuationLike delegate) {
        super(resumeMode, delegate);
    }

    public final void t() {
        initCancellability();
    }

    public final void v(Function1 handler) {
        invokeOnCancellation(handler);
    }

    public final Object s() {
        return getResult();
    }
}
