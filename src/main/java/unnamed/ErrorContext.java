/*
 * Pairs a CoroutineContext with a Throwable and forwards plus, get, fold and minusKey unchanged to
 * the wrapped context. None of these methods reads the error. plus and minusKey return the inner
 * context's result, so the wrapper and its error do not appear in the contexts they produce.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ErrorContext implements CoroutineContext {

    public final CoroutineContext context;
    public final Throwable error;

    public ErrorContext(CoroutineContext context, Throwable error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }

    @Override
    public final pv get(qv key) {
        return this.context.get(key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public final CoroutineContext minusKey(qv key) {
        return this.context.minusKey(key);
    }
}
