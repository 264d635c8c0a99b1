// Stands in for a library holder of a pending item index; -1 means nothing is pending.
package unnamed;

public final class PlaybackHolder {
    public int pendingIndex = -1;
}
