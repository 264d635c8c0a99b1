/*
 * Two-argument coroutine block that calls f on its receiver with source and amount boxed as a
 * Double, then returns the unit value. e copies the block with a new completion and receiver.
 * invoke builds such a copy and runs g on it at once.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class VolumeUpdateAction extends uv2 implements Function2 {
    public final double amount;
    public final p42 source;
    public Object receiver;

    public VolumeUpdateAction(p42 source, double amount, hv completion) {
        super(2, completion);
        this.source = source;
        this.amount = amount;
    }

    @Override
    public final hv e(hv completion, Object obj) {
        VolumeUpdateAction action = new VolumeUpdateAction(this.source, this.amount, completion);
        action.receiver = obj;
        return action;
    }

    @Override
    public final Object g(Object result) {
        yn1 receiver = (yn1) this.receiver;
        zk3.X(result);
        receiver.f(this.source, new Double(this.amount));
        return r43.a;
    }

    @Override
    public final Object invoke(Object store, Object completion) {
        // A fresh copy is made on each call, so this instance's receiver is never overwritten.
        VolumeUpdateAction action = (VolumeUpdateAction) e((hv) completion, (yn1) store);
        r43 unit = r43.a;
        action.g(unit);
        return unit;
    }
}
