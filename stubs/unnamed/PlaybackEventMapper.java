// Stands in for the media engine's renderer-event listener held by the engine: renderer events
// reach the engine's analytics dispatcher through it (EventRunnable dispatches them on inner.dispatcher).
package unnamed;

public final class PlaybackEventMapper extends DelegateHolder {
    public final ExoPlaybackEngine inner;

    public PlaybackEventMapper(ExoPlaybackEngine inner) {
        this.inner = inner;
    }
}
