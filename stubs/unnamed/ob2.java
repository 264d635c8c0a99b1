package unnamed;

/**
 * Stand-in for the kotlin library's mutable long holder that a lambda writes into (q is the value).
 */
public final class ob2 {
    public long q;
}
