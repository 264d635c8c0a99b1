package unnamed;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.Scopes;
import io.sentry.hints.Retryable;
import io.sentry.transport.AsyncHttpTransport;
import io.sentry.transport.RateLimiter;
import io.sentry.util.HintUtils;

/* One callback object for several call sites; variant selects the target. */
public final class SentryCallbackDispatcher implements Callback4, ScopeCallback, HintUtils.SentryConsumer {
    /**
     * accept is the transport's (variant 4) or the rate limiter's lambda: both mark whether the
     * event is retried. run is one of the scopes' close lambdas (1, 2, other): each closes the
     * scope's client.
     */
    public final int variant;
    public final boolean flag;

    public SentryCallbackDispatcher(int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override // io.sentry.util.HintUtils.SentryConsumer
    public void accept(Object obj) {
        int kind = this.variant;
        boolean value = this.flag;
        Retryable retryable = (Retryable) obj;
        switch (kind) {
            case 4:
                retryable.setRetry(value);
                break;
            default:
                retryable.setRetry(value);
                break;
        }
    }

    @Override // unnamed.Callback4
    public void invoke(Object obj) {
        // Ignores variant and always passes flag to the listener.
        boolean value = this.flag;
        ((PlayerListener) obj).update(value);
    }

    @Override // io.sentry.ScopeCallback
    public void run(IScope iScope) {
        int kind = this.variant;
        boolean value = this.flag;
        switch (kind) {
            case 1:
                iScope.getClient().close(value);
                break;
            case 2:
                iScope.getClient().close(value);
                break;
            default:
                iScope.getClient().close(value);
                break;
        }
    }
}
