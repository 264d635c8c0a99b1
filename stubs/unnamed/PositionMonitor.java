// Stands in for the media library's stuck-player detector as its SeekStateTracker reads it: the
// player it watches, the handler its checks run on (message 3), the clock, the scratch period and
// where a stall error goes.
package unnamed;

public final class PositionMonitor {
    public final ExoPlaybackEngine player;
    public final HandlerHolder handlerHolder;
    public final Clock clock;
    public final PlaybackErrorReporter errorReporter;
    public final TimelinePeriod period = new TimelinePeriod();

    public PositionMonitor(ExoPlaybackEngine player, HandlerHolder handlerHolder, Clock clock,
            PlaybackErrorReporter errorReporter) {
        this.player = player;
        this.handlerHolder = handlerHolder;
        this.clock = clock;
        this.errorReporter = errorReporter;
    }
}
