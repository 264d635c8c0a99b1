package unnamed;

/**
 * Finds the group (live group key) a channel belongs to; LocalChannelDb answers from its tables.
 */
public interface ChannelCache {

    String findGroupKey(String channelId);
}
