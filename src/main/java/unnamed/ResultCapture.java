/*
 * A coroutine step that passes its input to Results.requireValue and then returns that input
 * unchanged.
 */
package unnamed;

public final class ResultCapture extends RestrictedCoroutine {

    public ResultCapture(SuspendContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object t) {
        Results.requireValue(t);
        return t;
    }
}
