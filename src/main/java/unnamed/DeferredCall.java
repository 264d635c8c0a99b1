/*
 * Runnable that clears a shared pending flag and then passes its stored enabled and force values
 * to the delegate of a DelegateHolder target. The kind value picks which delegate type is cast and
 * called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredCall
    implements Runnable
{

    public DeferredCall(Object target, AtomicBoolean pending, boolean enabled, boolean force, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.pending = pending;
        this.enabled = enabled;
        this.force = force;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        boolean force = this.force;
        boolean enabled = this.enabled;
        AtomicBoolean pending = this.pending;
        DelegateHolder holder = (DelegateHolder) this.target;
        // Kind 0 treats the delegate as a VideoSink, and any other kind treats it as a
        // ServiceHolder. Both paths clear pending before apply, so a set to true made during apply
        // is kept.
        switch (kind)
        {
        default:
            pending.set(false);
            ((ServiceHolder) holder.delegate).apply(enabled, force);
            return;

        case 0:
            break;
        }
        pending.set(false);
        ((VideoSink) holder.delegate).apply(enabled, force);
    }

    public final int kind;
    public final boolean enabled;
    public final boolean force;
    public final Object target;
    public final AtomicBoolean pending;
}
