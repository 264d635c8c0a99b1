package unnamed;

/**
 * A channel of the player's channel list as the seek bar reads it; ChannelEntry is one.
 */
public interface ChannelStream {
}
