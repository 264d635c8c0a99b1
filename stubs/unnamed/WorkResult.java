// Stand-in for a background worker's outcome (library internal): success unless a code says retry
// or failure.
package unnamed;

import androidx.work.ListenableWorker;

public final class WorkResult {
    public static final int SUCCESS = 0;
    public static final int RETRY = 1;
    public static final int FAILURE = 2;

    public final int code;

    public WorkResult() {
        this(SUCCESS);
    }

    public WorkResult(int code) {
        this.code = code;
    }

    public final ListenableWorker.Result toResult() {
        switch (this.code) {
            case SUCCESS:
                return ListenableWorker.Result.success();
            case RETRY:
                return ListenableWorker.Result.retry();
            default:
                return ListenableWorker.Result.failure();
        }
    }
}
