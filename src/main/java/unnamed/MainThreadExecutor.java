/*
 * Dispatches runnables in one of three ways, chosen by kind. Kind 0 wraps the runnable in qg2 and
 * hands it to a wrapped Executor. Kind 1 posts it to the Handler held in an mx2. Any other kind
 * posts it to a jc2. The no-argument constructor uses kind 2 with a jc2 built on the main looper,
 * so those runnables run on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object target;

    public MainThreadExecutor() {
        this.kind = 2;
        jc2 handler = new jc2(Looper.getMainLooper());
        Looper.getMainLooper();
        target = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Executor) this.target).execute(new qg2(runnable, 0));
                break;
            case 1:
                Handler handler = (Handler) ((mx2) this.target).s;
                handler.post(runnable);
                break;
            // Covers kind 2 and any unlisted kind, all of which expect target to be a jc2.
            default:
                ((jc2) this.target).post(runnable);
                break;
        }
    }

    public MainThreadExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
