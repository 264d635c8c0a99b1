// Stands in for the media library's player as the audio position tracker reaches it: its listener registry,
// and the platform audio track its stream-event registration listens on (none while nothing plays).
package unnamed;

public final class PlayerImpl {
    public final ProviderRegistry listenerRegistry;
    public android.media.AudioTrack audioTrack;

    public PlayerImpl(ProviderRegistry listenerRegistry) {
        this.listenerRegistry = listenerRegistry;
    }
}
