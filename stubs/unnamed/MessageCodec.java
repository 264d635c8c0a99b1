package unnamed;

/**
 * Stand-in for the Flutter host's message codec: the type a channel is given to turn messages into
 * bytes and back (TypedFactory(7) is the one the work-manager channel uses).
 */
public interface MessageCodec {
}
