/*
 * Mutable holder for one OptInOptionsResult, which is null until it is assigned.
 */
package unnamed;

public final class OptInHolder {
    public OptInOptionsResult result;
}
