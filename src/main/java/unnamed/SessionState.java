package unnamed;

/**
 * A boolean that lambdas and callbacks share and change; false until set.
 */
public final class SessionState {
    public boolean value;
}
