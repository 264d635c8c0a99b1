package unnamed;

/**
 * Stand-in for a nested protobuf message type that MessageHolder2 holds in its fields; it carries no
 * fields of its own that the app reads.
 */
public final class MessageField {
}
