// Stands in for the workmanager Flutter plugin's background worker (host side). A task runs through
// the Dart API f when an engine provides one; the worker's outcome completes resultFuture.
package dev.fluttercommunity.workmanager;

import java.util.Map;

import unnamed.AwaitableFuture;
import unnamed.ScreenshotHandler;
import unnamed.SettableResult;
import unnamed.WorkResult;
import unnamed.WorkerFlutterApi;

public final class BackgroundWorker {
    public final Params e;
    public WorkerFlutterApi f;
    public Object h;
    public ScreenshotHandler i;
    public boolean stopped;
    public final AwaitableFuture resultFuture = new AwaitableFuture(new SettableResult());

    public BackgroundWorker(Map inputData) {
        this.e = new Params(new Input(inputData));
    }

    /** Whether the work was stopped. */
    public final boolean b() {
        return this.stopped;
    }

    /** Finishes the worker with result; no result counts as a failure. flags is not read. */
    public static void e(BackgroundWorker worker, WorkResult result, int input, int flags) {
        worker.resultFuture.delegate.set(result != null ? result : new WorkResult(WorkResult.FAILURE));
    }

    /** The worker's parameters: b holds the input data. */
    public static final class Params {
        public final Input b;

        public Params(Input b) {
            this.b = b;
        }
    }

    /** The worker's input data: a holds the values by key. */
    public static final class Input {
        public final Map a;

        public Input(Map a) {
            this.a = a;
        }
    }
}
