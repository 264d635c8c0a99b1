package unnamed;

/**
 * Stand-in for the services library's result of a pending call, as handed to its result listener;
 * the same result type as oe2.
 */
public interface Outcome extends oe2 {
}
