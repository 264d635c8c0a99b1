// Stands in for the coroutine library's context: a set of elements indexed by key.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {

    pv get(qv key);

    Object fold(Object initial, Function2 operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(qv key);
}
