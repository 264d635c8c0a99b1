// Stands in for a library component switched on and off by its owner (a background task's activity).
package unnamed;

public final class Toggle {
    public boolean active;

    public final void setActive(boolean active) {
        this.active = active;
    }
}
