// Stand-in for the background worker's task reply (Flutter plugin, host side): a true reply
// finishes the work as success, anything else asks for a retry.
package unnamed;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import kotlin.jvm.functions.Function1;

public final class WorkerCallback implements Function1 {
    public final int input;
    public final int kind;
    public final BackgroundWorker worker;

    public WorkerCallback(int input, int kind, BackgroundWorker worker) {
        this.input = input;
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public final Object invoke(Object reply) {
        boolean success = Boolean.TRUE.equals(reply);
        BackgroundWorker.e(this.worker, new WorkResult(success ? WorkResult.SUCCESS : WorkResult.RETRY), this.input, 0);
        return kotlin.Unit.INSTANCE;
    }
}
