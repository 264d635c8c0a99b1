package unnamed;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

/** A delayed action that leaves the tracked set (tasks.tertiary) when it runs. */
public final class DeferredTask implements Runnable {
    public final ProxyHolder tasks;
    public final int kind;
    public final Action action;

    public DeferredTask(ProxyHolder tasks, int kind, Action action) {
        this.tasks = tasks;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        ((LinkedHashSet) this.tasks.tertiary).remove(this);
        ((Function0) this.action).invoke();
    }
}
