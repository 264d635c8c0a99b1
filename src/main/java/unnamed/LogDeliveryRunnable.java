package unnamed;

/** The same reply task under the name the DNS lookup uses. */
public final class LogDeliveryRunnable extends LogListRunnable {
    public LogDeliveryRunnable(ResultWrapper result, Object value, int kind) {
        super(result, value, kind);
    }
}
