/*
 * Mutable holder of two public fields, each null until assigned.
 */
package unnamed;

public final class RequestPair {
    public kc3 connection;
    public fo2 callback;
}
