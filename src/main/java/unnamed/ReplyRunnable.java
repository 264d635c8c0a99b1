package unnamed;

/**
 * Answers a Watch Next call on the main thread: kinds 1 (upsert), 2 (remove) and 3 (sync) report
 * success, kind 4 an unknown method.
 */
public final class ReplyRunnable implements Runnable {
    public final ResultWrapper result;
    public final int kind;

    public ReplyRunnable(ResultWrapper result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 4) {
            this.result.notImplemented();
        } else {
            this.result.success(null);
        }
    }
}
