// Stands in for the coroutine library's select default of processing a clause result: a function
// of three arguments (clause, parameter, result) that processes nothing and gives null.
package unnamed;

public final class DefaultFunction implements TriFunction {
    public static final DefaultFunction INSTANCE = new DefaultFunction();

    private DefaultFunction() {
    }

    @Override
    public final Object invoke(Object clause, Object parameter, Object result) {
        return null;
    }
}
