// Stands in for the cast framework's cast session: its connection, volume, device status and media client.
package unnamed;

public final class om {
    public boolean connected;
    public double volume;
    public sl3 i;
    public ad2 j;

    public final boolean a() {
        return this.connected;
    }

    public final void e(double volume) {
        this.volume = volume;
    }
}
