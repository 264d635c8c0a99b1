// Stands in for the library base class that CapacityHolder hands its capacity to.
package unnamed;

public class CapacityBase {
    public final int capacity;

    public CapacityBase(int capacity) {
        this.capacity = capacity;
    }
}
