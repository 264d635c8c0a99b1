package unnamed;

/**
 * One group key while loadChannels reads its rows: the representative channel (null when the
 * first row was not visible) and the lowest source and category orders seen so far.
 */
public final class ChannelGroupAccumulator {
    public final ChannelEntry channel;
    public long sourceOrder;
    public Long categoryOrder;

    public ChannelGroupAccumulator(ChannelEntry channel, long sourceOrder, Long categoryOrder) {
        this.channel = channel;
        this.sourceOrder = sourceOrder;
        this.categoryOrder = categoryOrder;
    }
}
