package unnamed;

import kotlin.jvm.functions.Function0;

/** kind 0: lets the caller go on once the stream stop has been tried. */
public final class StreamStopRunnable implements Runnable {
    public final int kind;
    public final Function0 next;

    public StreamStopRunnable(int kind, Function0 next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final void run() {
        this.next.invoke();
    }
}
