/*
 * Completes a km1 result with a call chosen by kind. Kinds 0 and 4 call c(). Kinds 1 to 3 pass
 * Boolean.TRUE to b(). Kind 5 passes null to b(). Any other kind calls d with
 * "recording_operation_failed" and two nulls.
 */
package unnamed;

import com.dorromex.dorromex.MainActivity;

import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class RecordingOpRunnable implements Runnable {
    public final int kind;
    /**
     * Each run makes exactly one call on this object.
     */
    public final km1 result;

    public RecordingOpRunnable(km1 result, int i) {
        this.kind = i;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        km1 resultWrapper = this.result;
        switch (this.kind) {
            case 0:
                resultWrapper.c();
                return;
            case 1:
                ExecutorService executorService = MainActivity.backgroundExecutor;
                resultWrapper.b(Boolean.TRUE);
                return;
            case 2:
                ExecutorService executorService2 = MainActivity.backgroundExecutor;
                resultWrapper.b(Boolean.TRUE);
                return;
            case 3:
                ExecutorService executorService3 = MainActivity.backgroundExecutor;
                resultWrapper.b(Boolean.TRUE);
                return;
            case 4:
                ExecutorService executorService4 = MainActivity.backgroundExecutor;
                resultWrapper.c();
                return;
            case 5:
                ExecutorService executorService5 = MainActivity.backgroundExecutor;
                resultWrapper.b(null);
                return;
            default:
                Set set = RecordingPlugin.METHOD_NAMES;
                // Every kind above 5 reaches this branch.
                resultWrapper.d("recording_operation_failed", null, null);
                return;
        }
    }
}
