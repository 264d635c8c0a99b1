// Stands in for the media library's clipping configuration of an item.
package unnamed;

public final class ClippingSettings extends TimeRange {
    public ClippingSettings(ClippingBuilder builder) {
        super(builder.toState());
    }

    public final ClippingBuilder buildUpon() {
        ClippingBuilder builder = new ClippingBuilder();
        builder.startPositionUs = this.startTimeUs;
        builder.endPositionUs = this.endTimeUs;
        builder.relativeToLiveWindow = this.enabled;
        return builder;
    }
}
