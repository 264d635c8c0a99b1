// Stands in for the coroutine library's CoroutineContext: a set of elements by key. plus keeps the
// right side's element where both hold the same key; an element (a job, a dispatcher) is itself a
// context of one entry.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public class CoroutineContextLike {
    protected final Map<Object, Object> elements = new LinkedHashMap<>();

    public CoroutineContextLike() {
    }

    public CoroutineContextLike(Map<Object, Object> elements) {
        this.elements.putAll(elements);
    }

    public final Object get(Object key) {
        return this.elements.get(key);
    }

    public final Map<Object, Object> elements() {
        return Collections.unmodifiableMap(this.elements);
    }

    public final CoroutineContextLike plus(CoroutineContextLike other) {
        if (other.elements.isEmpty()) {
            return this;
        }
        if (this.elements.isEmpty()) {
            return other;
        }
        CoroutineContextLike sum = new CoroutineContextLike(this.elements);
        sum.elements.putAll(other.elements);
        return sum;
    }

    public final Object fold(Object initial, Function2 operation) {
        Object accumulator = initial;
        for (Object element : this.elements.values()) {
            accumulator = operation.invoke(accumulator, element);
        }
        return accumulator;
    }
}
