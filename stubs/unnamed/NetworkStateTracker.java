package unnamed;

/**
 * Stand-in for the work scheduler's network state tracker: the source of NetworkState values that
 * the network constraint controllers read.
 */
public abstract class NetworkStateTracker {
}
