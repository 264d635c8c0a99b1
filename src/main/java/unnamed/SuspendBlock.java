package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that AttachStateWatcher launches on the main thread (kind 4): it disposes the
 * current request delegate, as a detach does, and clears it, so a later attach restarts nothing.
 */
public final class SuspendBlock implements Function2 {
    public final Object owner;
    public final Object completion;
    public final int kind;

    public SuspendBlock(Object owner, Object completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        AttachStateWatcher watcher = (AttachStateWatcher) this.owner;
        if (watcher.listener != null) {
            watcher.onViewDetachedFromWindow(watcher.view);
            watcher.listener = null;
        }
        watcher.collectJob = null;
        return Unit.INSTANCE;
    }
}
