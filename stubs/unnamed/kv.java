// Stands in for the coroutine library's base of compiled suspend-function state machines under its
// short name: g(result) is the state machine's step (invokeSuspend); the rest is ContinuationBase.
package unnamed;

public abstract class kv extends ContinuationBase {

    public kv(hv completion) {
        super(completion);
    }

    public abstract Object g(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return g(result);
    }
}
