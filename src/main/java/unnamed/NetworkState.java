/*
 * Value object for five network flags, with equality, hashing and text over all of them.
 */
package unnamed;

public final class NetworkState {
    public final boolean isBlocked;
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * Parameter order differs from field order: connected, validated, metered, not roaming,
     * blocked.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // A single differing flag makes two states unequal.
        if (this.isConnected != networkState.isConnected || this.isValidated != networkState.isValidated || this.isMetered != networkState.isMetered || this.isNotRoaming != networkState.isNotRoaming || this.isBlocked != networkState.isBlocked) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from connected's Boolean hash times 31, so true gives 1231 × 31 = 38161.
        // Validated, metered and not roaming are then folded in through Logs.hashCombine, each
        // with 31, and blocked's hash is added last.
        return Boolean.hashCode(this.isBlocked) + Logs.hashCombine(Logs.hashCombine(Logs.hashCombine(Boolean.hashCode(this.isConnected) * 31, 31, this.isValidated), 31, this.isMetered), 31, this.isNotRoaming);
    }

    @Override
    public final String toString() {
        // Gives text such as NetworkState(isConnected=true, isValidated=false, …) with all five
        // flags.
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ", isBlocked=" + this.isBlocked + ")";
    }
}
