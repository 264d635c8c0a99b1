// Stand-in for task/result listeners (library internal): onResult hands a value on, onFailure
// answers a channel call with the error (kind 3).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultListener {
    public final Object target;
    public final int kind;

    public ResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onResult(Object value) {
        if (this.target instanceof Function1) {
            ((Function1) this.target).invoke(value);
        } else {
            ((MethodChannelResult) this.target).success(value);
        }
    }

    public final void onFailure(Exception error) {
        ((MethodChannelResult) this.target).error(error.getClass().getSimpleName(), error.getMessage(), null);
    }
}
