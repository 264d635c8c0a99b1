// Stand-in for a result callback of the channel data source (library-style callback): hands the
// loaded value to the wrapped function.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TaskCallback implements Function1 {
    public final Function1 target;

    public TaskCallback(Function1 target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        return this.target.invoke(value);
    }

    /** As a queued callback of a codec: runs the wrapped function on the receiver it is drained to. */
    public final void dispatch(Receiver receiver) {
        this.target.invoke(receiver);
    }
}
