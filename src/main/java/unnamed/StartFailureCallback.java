package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Store transform for a recording whose service could not be started (kind 0): it is blocked
 * with reason service_start_failed and the error's message.
 */
public final class StartFailureCallback implements Function1 {
    public final Throwable error;
    public final int kind;

    public StartFailureCallback(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object recording) {
        return FailureUpdate.block(recording, "service_start_failed", this.error);
    }
}
