package unnamed;

import com.dorromex.dorromex.recording.RecordingEpgWorker;

/**
 * Main-thread cleanup of the guide worker's background engine: kind 0 runs when the work is
 * stopped and marks it failed, so it is run again; kind 1 runs when the wait ends. Both destroy
 * the engine, once.
 */
public final class EpgWorkerTask implements Runnable {
    public final RecordingEpgWorker worker;
    public final int kind;

    public EpgWorkerTask(RecordingEpgWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.worker.failed = true;
        }
        fl0 engine = this.worker.epgLoader;
        this.worker.epgLoader = null;
        if (engine != null) {
            engine.destroy();
        }
    }
}
