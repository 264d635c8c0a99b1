/*
 * Three result phases, with ordinals 0 to 2 in declaration order.
 */
package unnamed;

public enum ResultPhase {
    partial,
    intermediate,
    finalResult
}
