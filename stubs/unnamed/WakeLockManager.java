// Stands in for the media library's wake lock, wifi lock and becoming-noisy managers: flags only, no locks held.
package unnamed;

public final class WakeLockManager {
    public boolean enabled;
    public boolean stayAwake;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setStayAwake(boolean stayAwake) {
        this.stayAwake = stayAwake;
    }
}
