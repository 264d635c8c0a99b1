package unnamed;

/** kind 0: answers the channel call with the player log entries (as maps), on the main thread. */
public final class LogListRunnable implements Runnable {
    public final ResultWrapper result;
    public final Object value;
    public final int kind;

    public LogListRunnable(ResultWrapper result, Object value, int kind) {
        this.result = result;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.result.success(this.value);
    }
}
