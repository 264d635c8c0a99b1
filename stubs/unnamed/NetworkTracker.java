package unnamed;

/**
 * Stand-in for the work scheduler's network tracker on API levels before 28; it is the network state
 * tracker that the connected and metered controllers share.
 */
public abstract class NetworkTracker extends NetworkStateTracker {
}
