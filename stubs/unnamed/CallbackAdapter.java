// Stand-in for a task success listener (library internal): hands the task's result to the wrapped
// function.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }
}
