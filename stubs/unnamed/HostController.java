// Stands in for the fragment library's controller of a host's fragments: it holds the host callbacks
// and notes that the host's state may have changed since it was last saved.
package unnamed;

public final class HostController {
    public final PlayerActivityDelegate host;
    public boolean stateSaved;

    public HostController(PlayerActivityDelegate host) {
        this.host = host;
    }

    public final void notifyChange() {
        this.stateSaved = false;
    }
}
