// Stands in for a library function told apart by kind; kind 8 hands each element on unchanged.
package unnamed;

import java.util.function.Function;

public final class ie2 implements Function<Object, Object> {
    public final int kind;

    public ie2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
