package unnamed;

/**
 * Stand-in for the transport library's network description of a client: what kind of network and,
 * on mobile, which subtype.
 */
public abstract class NetworkInfo {
}
