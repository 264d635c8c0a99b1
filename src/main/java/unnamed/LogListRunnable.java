package unnamed;

/**
 * Answers a channel call with value on the main thread, posted by the background task that
 * computed it (kind 0: the player log entries, as maps; kind 1: the DNS lookup's addresses).
 */
public class LogListRunnable implements Runnable {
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
