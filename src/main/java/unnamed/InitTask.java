package unnamed;

import android.content.Context;

public final class InitTask implements Runnable {
    public final int kind;
    public final Scheduler owner;

    public InitTask(final Scheduler owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 runs pending work; every other kind attaches the scheduler to FeatureFlags.
        final int kind = this.kind;
        final Object o = this.owner;
        switch (kind) {
            case 0: {
                final Scheduler i = (Scheduler)o;
                i.runPending();
                return;
            }
            default: {
                final Scheduler i = (Scheduler)o;
                final ServiceHolder e = i.holder;
                FeatureFlags instance;
                // FeatureFlags is created from the holder's context on first use and cached in the
                // holder for later runs.
                if ((instance = (FeatureFlags)e.instance) == null) {
                    instance = FeatureFlags.getInstance((Context)e.context);
                    e.instance = instance;
                }
                instance.attach(i);
            }
        }
    }
}
