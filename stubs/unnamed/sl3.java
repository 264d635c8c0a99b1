// Stands in for the cast framework's device connection status: whether it is connected and its volume (v).
package unnamed;

public final class sl3 {
    public boolean connected;
    public double v;

    public final boolean i() {
        return this.connected;
    }
}
