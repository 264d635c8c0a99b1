package unnamed;

/**
 * Answers a channel call with value; posted to the main thread by the background task that
 * computed it (kind 1: the DNS lookup's addresses).
 */
public final class LogDeliveryRunnable implements Runnable {
    public final ResultWrapper result;
    public final Object value;
    public final int kind;

    public LogDeliveryRunnable(ResultWrapper result, Object value, int kind) {
        this.result = result;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.result.success(this.value);
    }
}
