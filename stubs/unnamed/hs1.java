// Stands in for the work-scheduling library's network state under its short name: connected,
// validated, metered and not-roaming, and the flag the reader was asked with.
package unnamed;

public final class hs1 {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean flag;

    public hs1(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean flag) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.flag = flag;
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated
                + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ")";
    }
}
