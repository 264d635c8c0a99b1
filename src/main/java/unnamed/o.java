package unnamed;

import com.dorromex.dorromex.recording.RecordingEpgWorker;

import kotlin.Unit;

/**
 * kind 8: told by the recordings plugin in the guide worker's engine whether the background run
 * succeeded (backgroundComplete); a failure marks the work failed, and the worker stops waiting.
 */
public final class o implements CallbackFunction {
    public final int kind;
    public final Object target;

    public o(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object success) {
        RecordingEpgWorker worker = (RecordingEpgWorker) this.target;
        if (!Boolean.TRUE.equals(success)) {
            worker.failed = true;
        }
        worker.readyLatch.countDown();
        return Unit.INSTANCE;
    }
}
