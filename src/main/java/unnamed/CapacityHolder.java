/*
 * Final subclass of CapacityBase that passes its int argument straight to the base constructor.
 */
package unnamed;

public final class CapacityHolder extends CapacityBase {
    public CapacityHolder(int i) {
        super(i);
    }
}
