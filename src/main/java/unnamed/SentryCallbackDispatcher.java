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
     * accept sends variant 4 to AsyncHttpTransport.j and any other value to RateLimiter.f. run
     * sends 1 to Scopes.a, 2 to Scopes.g and any other value to Scopes.e.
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
                AsyncHttpTransport.j(value, retryable);
                break;
            default:
                RateLimiter.f(value, retryable);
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
                Scopes.a(value, iScope);
                break;
            case 2:
                Scopes.g(value, iScope);
                break;
            default:
                Scopes.e(value, iScope);
                break;
        }
    }
}
