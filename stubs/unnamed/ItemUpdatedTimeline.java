// Stands in for the media library's timeline that keeps a wrapped timeline's windows and periods
// but belongs to an updated media item.
package unnamed;

public final class ItemUpdatedTimeline extends ForwardingTimeline {
    public final PlaybackItem playbackItem;

    public ItemUpdatedTimeline(MediaTimeline timeline, PlaybackItem playbackItem) {
        super(timeline);
        this.playbackItem = playbackItem;
    }
}
