package unnamed;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/**
 * A request for the mobile network type from the telephony display info: results run on executor
 * and go to listener. fail() reports the given fallback type when the callback can't be used.
 */
public final class PhoneStateRegistration {
    public final Executor executor;
    public final Function1 listener;

    public PhoneStateRegistration(Executor executor, Function1 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void update(int networkType) {
        this.listener.invoke(networkType);
    }

    public final void fail(int fallbackNetworkType) {
        update(fallbackNetworkType);
    }
}
