// Stands in for kotlin's suspend lambda under its short name: a coroutine body of the given arity;
// e makes a copy bound to a completion and receiver, g runs the body (ContinuationBase drives it).
package unnamed;

public abstract class uv2 extends ContinuationBase implements hv {
    public final int arity;

    public uv2(int arity, hv completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract hv e(hv completion, Object receiver);

    public abstract Object g(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return g(result);
    }
}
