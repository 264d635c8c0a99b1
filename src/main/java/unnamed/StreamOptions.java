package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What a stream heartbeat does with the "share" object a heartbeat answer may carry: it is handed
 * to onEvent on the main thread.
 */
public final class StreamOptions {
    public final Function1 onEvent;

    public StreamOptions(Function1 onEvent) {
        this.onEvent = onEvent;
    }
}
