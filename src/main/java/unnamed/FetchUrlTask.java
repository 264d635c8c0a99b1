package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Checks the account info URL for a free connection slot, needing the given number of connections,
 * and hands the verdict to the callback on the main thread; the check is TaskRunnable2's.
 */
public final class FetchUrlTask implements Runnable {
    public final String url;
    public final int required;
    public final Function1 callback;

    public FetchUrlTask(String url, int required, Function1 callback) {
        this.url = url;
        this.required = required;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new TaskRunnable2(this.url, this.required, this.callback).run();
    }
}
