package unnamed;

/**
 * A value that lambdas and callbacks share and replace; null until set.
 */
public final class StateHolder {
    public Object value;
}
