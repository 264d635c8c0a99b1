/*
 * Two-argument block that writes one fixed boolean under one fixed key into whatever store it is
 * invoked on. invoke first builds a fresh copy through e, which binds the receiver to preferences.
 * It then runs g on that copy, which reads preferences back and calls f on it, so g depends on e
 * having run first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FlagUpdateCoroutine extends uv2 implements Function2 {

    public final p42 key;

    public final boolean value;

    public Object preferences;

    public FlagUpdateCoroutine(p42 key, boolean value, hv completion) {
        super(2, completion);
        this.key = key;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        // Runs on a new instance, so this object's preferences stays untouched and it can be
        // invoked again with another receiver.
        FlagUpdateCoroutine coroutine = (FlagUpdateCoroutine) e((hv) completion, receiver);
        r43 unit = r43.a;
        coroutine.g(unit);
        return unit;
    }

    @Override // unnamed.uv2
    public final hv e(hv completion, Object receiver) {
        FlagUpdateCoroutine coroutine = new FlagUpdateCoroutine(this.key, this.value, completion);
        coroutine.preferences = receiver;
        return coroutine;
    }

    @Override // unnamed.uv2
    public final Object g(Object result) {
        yn1 store = (yn1) this.preferences;
        zk3.X(result);
        Boolean flag = this.value;
        // Throws NullPointerException when no receiver was bound, before f is reached.
        store.getClass();
        store.f(key, flag);
        return r43.a;
    }
}
