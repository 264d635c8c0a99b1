// Stand-in for a posted boolean reply (library-style callback runnable): hands the value to the callback.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BooleanResultTask implements Runnable {
    public final Function1 callback;
    public final boolean value;
    public final int kind;

    public BooleanResultTask(Function1 callback, boolean value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.callback.invoke(Boolean.valueOf(this.value));
    }
}
